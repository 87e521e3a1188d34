/*
 * Entry point the common SDK calls to bring up the Facebook library. init records the activity,
 * checks the common library version, creates the event logger and registers six message dealers
 * with the shared dispatcher. It then returns this library's version, 0.1.1.4. The two lifecycle
 * hooks only log and report true.
 */
package com.talvilin.android_facebook_lib;

import android.app.Activity;
import android.util.Log;

import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_customEvent;
import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_purchaseEvent;
import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_resetUserInfo;
import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_shareImg;
import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_shareLink;
import com.talvilin.android_facebook_lib.MsgDealer.MJSDK_FacebookLib_Msg_facebook_userInfo;
import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr._IMJSDK_ComponentInitDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather.MJSDK_MsgDispather;

public class MJSDK_FacebookLib_InitDealer implements _IMJSDK_ComponentInitDealer {
    public static Activity _activity;

    @Override
    public MJSDK_ComponentVersion init(Activity activity) {
        Log.d("MJSDK_FacebookLib","start init Facebook Lib");

        // 初始化依赖了Activity
        _activity = activity;

        // 判断版本是否足够. 如果版本不对则后面代码都不执行了
        if (!MJSDK_Common_Version.getInstance().judgeVersionIsEnough(0,2,2,3)) {
            Log.e("MJSDK_FacebookLib","Facebook Lib judge Common Lib Version Fail!");
            MJSDK.onSDKError(MJSDK_FacebookLibError.C_Unity_ComponentVersionErr, "CommonLib");
            // 也顺便打印一下版本信息 出错时候调试
            MJSDK_Common_Version.getInstance().printVersion();
            // Returning here skips both the logger setup and dealer registration. Later
            // FaceBookEvent calls then only log errors, and none of the six dealers below are
            // registered.
            return null;
        }

        // 初始化
        initFaceBookEvent();

        // 注册处理者
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_userInfo());           //获取用户信息
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_resetUserInfo());      //重置用户信息
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_purchaseEvent());      //充值购买事件
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_customEvent());        //游戏逻辑事件
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_shareLink());         //分享链接
        MJSDK_MsgDispather.getInstance().regSubDealer(new MJSDK_FacebookLib_Msg_facebook_shareImg());          //分享图片


        // 版本号
        return new MJSDK_FacebookLib_Version(0, 1, 1, 4);
    }

    @Override
    public boolean initPreActivityCreate() {
        Log.e("MJSDK_FacebookLib", "init pre activity create");
        return true;
    }

    @Override
    public boolean afterActivityCreate() {
        Log.e("MJSDK_FacebookLib", "after pre activity create");
        return true;
    }


    /**
     * Called only from init, after the version check has passed.
     */
    private void initFaceBookEvent() {
        FaceBookEvent.init(_activity);
    }
}
