// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// event names.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart";
}
