package com.talvilin.android_facebook_lib.MsgDealer;

import android.content.Intent;

import com.talvilin.android_facebook_lib.FaceBookLoginActivity;
import com.talvilin.android_facebook_lib.MJSDK_FacebookLib_InitDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

public class MJSDK_FacebookLib_Msg_facebook_userInfo extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "facebook";
    }

    @Override
    public String getSubOrderStr() {
        return "userInfo";
    }


    /**
     * msg is never read. This only opens the login activity and hands it the commiter, and that
     * activity reports the result.
     */
    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        //前端登录请求
        Intent intent = new Intent();
        intent.setClass(MJSDK_FacebookLib_InitDealer._activity, FaceBookLoginActivity.class);
        MJSDK_FacebookLib_InitDealer._activity.startActivity(intent);
        FaceBookLoginActivity._commiter = msgCommiter;
    }
}
