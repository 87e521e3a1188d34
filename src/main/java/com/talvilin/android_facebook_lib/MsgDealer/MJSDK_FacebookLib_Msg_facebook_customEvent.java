/*
 * Handles the "facebook"/"customEvent" message: it parses the message as a JSON object, copies
 * event_key and any of uid, platfrom_region and ext into a Bundle, hands that Bundle to
 * FaceBookEvent.customEvent and reports success or failure through the commiter.
 */
package com.talvilin.android_facebook_lib.MsgDealer;

import android.os.Bundle;

import com.talvilin.android_facebook_lib.FaceBookEvent;
import com.talvilin.android_facebook_lib.MJSDK_FacebookLibError;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import org.json.JSONException;
import org.json.JSONObject;

public class MJSDK_FacebookLib_Msg_facebook_customEvent extends _AMJSDK_MsgSubDealer {

    @Override
    public String getMainOrderStr() {
        return "facebook";
    }

    @Override
    public String getSubOrderStr() {
        return "customEvent";
    }

    /**
     * 参数:
     *  event_key ：custom event key
     *  uid：玩家唯一标识符
     *  platfrom_region：所在大区
     *  ext: 可选的扩展参数，与json格式的String
     */
    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        try {
            JSONObject joSend = new JSONObject(msg);
            // Only event_key is required, so a message such as {"uid":"42"} fails here with the
            // parameter error and no event is sent.
            if(!joSend.has("event_key")) {
                msgCommiter.commitFail(MJSDK_FacebookLibError.C_Unity_ParmErr, "消息处理失败 - 消息接收参数缺失");
                return;
            }

            String event_key = joSend.getString("event_key");
            Bundle param = new Bundle();
            param.putString("event_key", event_key);
            // Optional keys are copied only when present, so {"event_key":"level_up","uid":"42"}
            // yields a Bundle holding just event_key and uid.
            if(joSend.has("platfrom_region")) {
                param.putString("platfrom_region", joSend.getString("platfrom_region"));
            }
            if(joSend.has("uid")) {
                param.putString("uid", joSend.getString("uid"));
            }
            if(joSend.has("ext")) {
                param.putString("ext", joSend.getString("ext"));
            }
            FaceBookEvent.customEvent(event_key, param);
            msgCommiter.commitCallbackMsg("customEvent Suc");
        }
        catch(JSONException e) {
            msgCommiter.commitFail(MJSDK_FacebookLibError.C_Custom_Event_Fail, e.getMessage());
        }
    }
}
