package com.talvilin.mjsdk_unity;

import android.app.Activity;
import android.util.Log;

import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr._IMJSDK_ComponentInitDealer;

public class MJSDK_UnityLib_InitDealer implements _IMJSDK_ComponentInitDealer
{
    //====================================================================================
    static public Activity  _activity = null;
    //====================================================================================
    @Override
    public MJSDK_ComponentVersion init(final Activity activity)
    {

        // When the common library is too old, init reports error 10002 through MJSDK.onSDKError,
        // prints the common version and returns null instead of a version object.
        if(!MJSDK_Common_Version.getInstance().judgeVersionIsEnough(0, 2, 2, 3))
        {
            Log.e("MJSDK_Unity", "Unity Lib judge Common Lib Version Fail!");
            MJSDK.onSDKError(10002, "CommonLib");
            MJSDK_Common_Version.getInstance().printVersion();
            return null;
        }

        return new MJSDK_Unity_Version(0, 1,1,6);
    }
    //====================================================================================
    @Override
    public boolean initPreActivityCreate()
    {
        // Returning true lets startup go on; nothing else happens at either stage.
        Log.e("MJSDK_UnityLib", "init pre activity create");
        return true;
    }
    //====================================================================================
    @Override
    public boolean afterActivityCreate()
    {
        Log.e("MJSDK_UnityLib", "after pre activity create");
        return true;
    }
    //====================================================================================
}
