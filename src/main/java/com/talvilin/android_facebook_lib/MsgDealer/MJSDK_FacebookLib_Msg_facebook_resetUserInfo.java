package com.talvilin.android_facebook_lib.MsgDealer;

import com.facebook.login.LoginManager;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

public class MJSDK_FacebookLib_Msg_facebook_resetUserInfo extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "facebook";
    }

    @Override
    public String getSubOrderStr() {
        return "resetUserInfo";
    }

    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        // msg is never read. Logout runs unconditionally, and success is reported even if no user
        // was logged in.
        LoginManager.getInstance().logOut();
        msgCommiter.commitCallbackMsg("logOut Suc");
    }
}
