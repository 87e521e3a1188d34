/*
 * Startup hook that the component manager calls for the AppsFlyer library. init first checks that
 * the common and resource libraries meet minimum versions. It then starts AppsFlyer and registers
 * three message dealers with the shared dispatcher. Returning a version object reports success;
 * returning null reports failure after ComponentVersionErr has been raised. Because
 * AppsflyerAnalyticsMgr.init runs before registration, the dealers are registered only once the
 * activity is stored.
 */
package com.talvilin.android_appsflyer_lib;

import android.app.Activity;
import android.util.Log;

import com.talvilin.android_appsflyer_lib.MsgDealer.MJSDK_AppsflyerLib_Msg_appsflyer_customEvent;
import com.talvilin.android_appsflyer_lib.MsgDealer.MJSDK_AppsflyerLib_Msg_appsflyer_purchaseEvent;
import com.talvilin.android_appsflyer_lib.MsgDealer.MJSDK_AppsflyerLib_Msg_appsflyer_uid;
import com.talvilin.android_resource_lib.MJSDK_ResourceLib_Version;
import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr._IMJSDK_ComponentInitDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather.MJSDK_MsgDispather;

public class MJSDK_AppsflyerLib_InitDealer implements _IMJSDK_ComponentInitDealer {

    /**
     * A public static copy of the activity. It is assigned before the version checks, so it still
     * holds the activity when init returns null.
     */
    public static Activity _activity;

    @Override
    public MJSDK_ComponentVersion init(Activity activity) {
        Log.d("MJSDK_AppsflyerLib", "start init Appsflyer Lib");
        _activity = activity;
        if (!MJSDK_Common_Version.getInstance().judgeVersionIsEnough(0, 2, 2, 3)) {
            Log.e("MJSDK_Appsflyer", "Appsflyer Lib judge Common Lib Version Fail!");
            MJSDK.onSDKError(MJSDK_AppsflyerLibError.C_Unity_ComponentVersionErr, "CommonLib");
            MJSDK_Common_Version.getInstance().printVersion();
            return null;
        }

        if (!MJSDK_ResourceLib_Version.judgeResourceVersionIsEnough(0, 1, 0, 0)) {
            Log.e("MJSDK_Appsflyer", "Appsflyer Lib judge Resource Lib Version Fail!");
            MJSDK.onSDKError(MJSDK_AppsflyerLibError.C_Unity_ComponentVersionErr, "ResourceLib");
            MJSDK_ResourceLib_Version.printResourceLibVersion();
            return null;
        }

        AppsflyerAnalyticsMgr.init(_activity);

        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_AppsflyerLib_Msg_appsflyer_customEvent());
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_AppsflyerLib_Msg_appsflyer_purchaseEvent());
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_AppsflyerLib_Msg_appsflyer_uid());

        return new MJSDK_AppsflyerLib_Version(0, 1, 0, 2);
    }

    /**
     * Both activity hooks only log and return true; all setup happens in init.
     */
    @Override
    public boolean initPreActivityCreate() {
        Log.e("MJSDK_AppsflyerLib", "init pre activity create");
        return true;
    }

    @Override
    public boolean afterActivityCreate() {
        Log.e("MJSDK_AppsflyerLib", "after pre activity create");
        return true;
    }

}
