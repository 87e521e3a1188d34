/*
 * Handles the "facebook"/"shareLink" message the same way as image sharing: it reads link from the
 * JSON message, starts FaceBookShareActivity from the saved activity, and stores the link flag,
 * URL and commiter in that activity's static fields.
 */
package com.talvilin.android_facebook_lib.MsgDealer;

import android.content.Intent;

import com.talvilin.android_facebook_lib.FaceBookShareActivity;
import com.talvilin.android_facebook_lib.MJSDK_FacebookLibError;
import com.talvilin.android_facebook_lib.MJSDK_FacebookLib_InitDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import org.json.JSONException;
import org.json.JSONObject;

public class MJSDK_FacebookLib_Msg_facebook_shareLink extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "facebook";
    }

    @Override
    public String getSubOrderStr() {
        return "shareLink";
    }

    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        try {
            JSONObject joSend = new JSONObject(msg);
            // Without link, the message fails with the parameter error before any activity starts.
            if (!joSend.has("link")) {
                msgCommiter.commitFail(MJSDK_FacebookLibError.C_Unity_ParmErr, "消息处理失败 - 消息接收参数缺失");
                return;
            }
            String url = joSend.getString("link");

            Intent intent = new Intent();
            intent.setClass(MJSDK_FacebookLib_InitDealer._activity, FaceBookShareActivity.class);
            MJSDK_FacebookLib_InitDealer._activity.startActivity(intent);
            // No success is committed here; msgCommiter is only handed over, and these statics are
            // set after startActivity returns.
            FaceBookShareActivity.bShareLink = true;
            FaceBookShareActivity.cUrl = url;
            FaceBookShareActivity._commiter = msgCommiter;
        }
        catch (JSONException e) {
            msgCommiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "shareLink, e.getMessage()=" + e.getMessage());
        }
    }
}
