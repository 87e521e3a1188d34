/*
 * Sends Facebook app events through one shared AppEventsLogger. init must run first, creating the
 * logger from an Activity; until it does, both senders log an error and drop the event. Purchases
 * go under the SDK's purchased event name with a summed value, and other events use the caller's
 * name.
 */
package com.talvilin.android_facebook_lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class FaceBookEvent {

    private final static String TAG = "FaceBookEvent";

    public static AppEventsLogger logger;

    public static void init(Activity activity) {
        logger = AppEventsLogger.newLogger(activity);
    }

    // purchaseEvent 充值购买事件
    public static void purchaseEvent(Double valueToSum, Bundle parameters) {
        if (logger == null) {
            Log.e(TAG, "purchaseEvent: logger=" + logger);
            return;
        }
        logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, valueToSum, parameters);
    }

    // customEvent 游戏逻辑事件
    public static void customEvent(String eventName, Bundle parameters) {
        if (logger == null) {
            Log.e(TAG, "customEvent: logger=" + logger);
            return;
        }
        logger.logEvent(eventName, parameters);
    }
}
