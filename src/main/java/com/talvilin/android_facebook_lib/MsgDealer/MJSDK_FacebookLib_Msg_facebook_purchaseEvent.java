/*
 * Handles the "facebook"/"purchaseEvent" message: it requires all five purchase fields in the JSON
 * message, puts the currency and order id under Facebook-style Bundle keys, and passes the parsed
 * amount with that Bundle to FaceBookEvent.purchaseEvent.
 */
package com.talvilin.android_facebook_lib.MsgDealer;

import android.os.Bundle;

import com.talvilin.android_facebook_lib.FaceBookEvent;
import com.talvilin.android_facebook_lib.MJSDK_FacebookLibError;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import org.json.JSONException;
import org.json.JSONObject;

public class MJSDK_FacebookLib_Msg_facebook_purchaseEvent extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "facebook";
    }

    @Override
    public String getSubOrderStr() {
        return "purchaseEvent";
    }

    /**
     * 参数:
     *  uid：玩家唯一标识符
     *  platfrom_region：所在大区
     *  app_order_id：交易ID,
     *  payment：payment金额,
     *  payment_code：支付货币
     */
    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        try {
            JSONObject joSend = new JSONObject(msg);
            // All five keys must be present, even though uid and platfrom_region are only checked
            // here and never copied into the Bundle on their own.
            if(!joSend.has("uid") || !joSend.has("platfrom_region") || !joSend.has("app_order_id") || !joSend.has("payment") || !joSend.has("payment_code")) {
                msgCommiter.commitFail(MJSDK_FacebookLibError.C_Unity_ParmErr, "消息处理失败 - 消息接收参数缺失");
                return;
            }

            String app_order_id = joSend.getString("app_order_id");
            String payment = joSend.getString("payment");
            String payment_code = joSend.getString("payment_code");

            Bundle param = new Bundle();
            param.putString("fb_currency", payment_code);
            param.putString("fb_content_type", payment_code);
            param.putString("fb_content_id", app_order_id);
            // The whole raw message string goes in as fb_content, so it still carries every field,
            // including uid and platfrom_region.
            param.putString("fb_content", msg);

            // payment is read as text and parsed only here, so a value of "6.99" is sent as the
            // double 6.99.
            FaceBookEvent.purchaseEvent(Double.valueOf(payment), param);
            msgCommiter.commitCallbackMsg("purchaseEvent Suc");
        }
        catch(JSONException e) {
            msgCommiter.commitFail(MJSDK_FacebookLibError.C_Purchase_Event_Fail, e.getMessage());
        }
    }
}
