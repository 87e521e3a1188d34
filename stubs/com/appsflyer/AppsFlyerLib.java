// Stand-in for the AppsFlyer SDK (ad attribution service, not rebuilt): start and logEvent log
// what they got instead of sending it, and answer their listener; the uid is made once for the
// install and kept in its preferences.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    // The conversion listener is not called by this stand-in: it has no attribution data.
    public void init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (devKey != null) {
            this.devKey = devKey;
        }
        started = this.devKey != null && !this.devKey.isEmpty();
        Log.i(TAG, "start devKey=" + this.devKey);
        answer(listener, "no dev key");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Log.i(TAG, "logEvent " + eventName + " " + eventValues);
        answer(listener, "not started");
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    private void answer(AppsFlyerRequestListener listener, String failure) {
        if (started) {
            listener.onSuccess();
        } else {
            listener.onError(-1, failure);
        }
    }
}
