// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// event names.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
}
