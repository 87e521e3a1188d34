/*
 * Handles the "appsflyer"/"purchaseEvent" message. It requires five keys in the JSON payload, maps
 * three of them onto AppsFlyer purchase fields, and logs an af_purchase event through
 * AppsflyerAnalyticsMgr. A missing key gets a parameter error reply, and success gets
 * "purchaseEvent Suc". Any exception, including one thrown while logging, is reported with the
 * JSON error code and the raw message placed before the error text.
 */
package com.talvilin.android_appsflyer_lib.MsgDealer;

import com.talvilin.android_appsflyer_lib.AppsflyerAnalyticsMgr;
import com.talvilin.android_appsflyer_lib.MJSDK_AppsflyerLibError;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MJSDK_AppsflyerLib_Msg_appsflyer_purchaseEvent extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "appsflyer";
    }

    @Override
    public String getSubOrderStr() {
        return "purchaseEvent";
    }

    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        try {
            JSONObject jsonObject = new JSONObject(msg);

            // uid and platfrom_region must be present but are never read into fields of their own.
            // They reach AppsFlyer only inside af_content, which carries the whole raw message.
            if (!jsonObject.has("uid") ||
                    !jsonObject.has("platfrom_region") ||
                    !jsonObject.has("app_order_id") ||
                    !jsonObject.has("payment") ||
                    !jsonObject.has("payment_code")) {
                msgCommiter.commitFail(MJSDK_AppsflyerLibError.C_Unity_ParmErr, "消息处理失败 - 消息接收参数缺失");
                return;
            }

            String app_order_id = jsonObject.getString("app_order_id");
            String payment = jsonObject.getString("payment");
            String payment_code = jsonObject.getString("payment_code");

            // Example:
            // {"uid":"7","platfrom_region":"eu","app_order_id":"A1","payment":"9.99","payment_code":"USD"}
            // gives af_content_id=A1, af_content_type=USD, af_currency=USD, af_revenue="9.99"
            // (kept as a string) and af_content set to the full JSON text.
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_content_id", app_order_id);
            eventValue.put("af_content_type", payment_code);
            eventValue.put("af_currency", payment_code);
            eventValue.put("af_revenue", payment);
            eventValue.put("af_content", msg);

            AppsflyerAnalyticsMgr.purchaseEvent(eventValue);
            msgCommiter.commitCallbackMsg("purchaseEvent Suc");
        } catch (Exception e) {
            msgCommiter.commitFail(MJSDK_AppsflyerLibError.C_Unity_JsonErr, msg + "\n" + e.getMessage());
        }
    }
}
