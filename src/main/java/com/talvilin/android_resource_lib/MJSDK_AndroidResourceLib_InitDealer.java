/*
 * Initializes the resource component: it stores the host activity, checks the common library with
 * judgeVersionIsEnough(0, 2, 2, 2), and returns this component's version built from the static
 * fields of MJSDK_ResourceLib_Version, or null when that check fails.
 */
package com.talvilin.android_resource_lib;

import android.app.Activity;
import android.util.Log;

import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr._IMJSDK_ComponentInitDealer;

public class MJSDK_AndroidResourceLib_InitDealer implements _IMJSDK_ComponentInitDealer {
    /** Activity */
    public static Activity _activity = null;

    @Override
    public MJSDK_ComponentVersion init(Activity activity) {
        Log.d("MJSDK_ResourceLib", "start init Resource Lib");
        // The activity is stored before the version check, so _activity is set even when init
        // returns null.
        _activity = activity;
        if(!MJSDK_Common_Version.getInstance().judgeVersionIsEnough(0, 2, 2, 2)) {
            Log.e("MJSDK_ResourceLib", "Resource Lib judge Common Lib Version Fail!");
            // On a failed check, SDK error 10002 is raised naming CommonLib, the common version is
            // printed, and null is returned in place of a version.
            MJSDK.onSDKError(10002, "CommonLib");
            //dump common lib version
            MJSDK_Common_Version.getInstance().printVersion();
            return null;
        }

        //resource lib version
        return new MJSDK_ResourceLib_Version(MJSDK_ResourceLib_Version.majorVersion, MJSDK_ResourceLib_Version.minorVersion, MJSDK_ResourceLib_Version.buildVersion, MJSDK_ResourceLib_Version.fixVersion);
    }

    @Override
    public boolean initPreActivityCreate() {
        // Both lifecycle hooks only log and return true.
        Log.e("MJSDK_ResourceLib", "init pre activity create");
        return true;
    }

    @Override
    public boolean afterActivityCreate() {
        Log.e("MJSDK_ResourceLib", "after pre activity create");
        return true;
    }
}
