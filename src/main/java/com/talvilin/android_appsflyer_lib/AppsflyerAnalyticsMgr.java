/*
 * Wraps the AppsFlyer SDK for the app. init reads the dev key through getMetaDataValue under the
 * name appsflyer_dev_key, then initialises and starts AppsFlyer tracking. It also keeps the
 * activity in a static field that the two event methods and the UID lookup reuse as their context,
 * so init has to run before any of them. Every AppsFlyer result is only written to the debug log
 * and is never returned to callers.
 */
package com.talvilin.android_appsflyer_lib;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_CommonMethod;

import java.util.Map;

public class AppsflyerAnalyticsMgr {

    private static final String TAG = "AppsflyerAnalytics";

    /**
     * Set only by init and read by every later call as the context passed to AppsFlyerLib, so a
     * call made before init passes null.
     */
    private static Activity activity;

    public static void init(Activity activity) {

        AppsflyerAnalyticsMgr.activity = activity;
        String _appsflyer_dev_key = MJSDK_CommonMethod.getMetaDataValue(activity, "appsflyer_dev_key");
        // The second argument is the conversion listener; passing null registers no callback for
        // attribution conversion data. start, below, is what sends the launch.
        AppsFlyerLib.getInstance().init(_appsflyer_dev_key, null, activity);
        AppsFlyerLib.getInstance().start(activity, _appsflyer_dev_key, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Launch sent successfully, got 200 response code from server");
            }

            @Override
            public void onError(int errorCode, String errorDescription) {
                Log.d(TAG, "Launch failed to be sent:\n" +
                        "Error code: " + errorCode + "\n"
                        + "Error description: " + errorDescription);
            }
        });
    }

    /**
     * Logs the event under the fixed name af_purchase, using the map built by the purchase message
     * dealer. The request finishes asynchronously and its outcome is only logged, so returning
     * from here does not mean the server accepted it.
     */
    public static void purchaseEvent(Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().logEvent(activity, "af_purchase", eventValue,
                new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Event sent successfully");
                    }

                    @Override
                    public void onError(int errorCode, String errorDescription) {
                        Log.d(TAG, "Event failed to be sent:\n" +
                                "Error code: " + errorCode + "\n" +
                                "Error description: " + errorDescription);
                    }
                });
    }

    /**
     * Same flow as purchaseEvent, but the caller supplies the event name. The custom event dealer
     * passes its event_key value as that name.
     */
    public static void customEvent(String eventName, Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().logEvent(activity, eventName, eventValue,
                new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Event sent successfully");
                    }

                    @Override
                    public void onError(int errorCode, String errorDescription) {
                        Log.d(TAG, "Event failed to be sent:\n" +
                                "Error code: " + errorCode + "\n" +
                                "Error description: " + errorDescription);
                    }
                });
    }

    /**
     * Returns AppsFlyer's device identifier, looked up with the activity stored by init.
     */
    public static String getAppsflyerUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
    }

}
