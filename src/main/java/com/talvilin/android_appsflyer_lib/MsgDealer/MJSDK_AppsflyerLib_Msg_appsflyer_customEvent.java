/*
 * Handles the "appsflyer"/"customEvent" message. It parses the JSON payload, copies event_key and
 * any of three optional string fields into an event map, and logs an AppsFlyer event named by the
 * event_key value. It replies through the committer: a parameter error when event_key is absent, a
 * JSON error when parsing or a read fails, and "customEvent Suc" otherwise.
 */
package com.talvilin.android_appsflyer_lib.MsgDealer;

import com.talvilin.android_appsflyer_lib.AppsflyerAnalyticsMgr;
import com.talvilin.android_appsflyer_lib.MJSDK_AppsflyerLibError;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MJSDK_AppsflyerLib_Msg_appsflyer_customEvent extends _AMJSDK_MsgSubDealer {
    @Override
    public String getMainOrderStr() {
        return "appsflyer";
    }

    @Override
    public String getSubOrderStr() {
        return "customEvent";
    }

    /**
     * Example: {"event_key":"level_up","uid":"42"} logs the event level_up with the map
     * {event_key=level_up, uid=42}. platfrom_region and ext are left out of the map because they
     * are absent.
     */
    @Override
    public void dealMsg(String msg, _IMJSDK_MsgCommiter msgCommiter) {
        try {
            JSONObject jsonObject = new JSONObject(msg);

            if (!jsonObject.has("event_key")) {
                msgCommiter.commitFail(MJSDK_AppsflyerLibError.C_Unity_ParmErr, "消息处理失败 - 消息接收参数缺失");
                return;
            }

            String event_key = jsonObject.getString("event_key");

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("event_key", event_key);

            // Each optional key is copied only when it is present, under the same name as in the
            // payload.
            if (jsonObject.has("platfrom_region")) {
                eventValue.put("platfrom_region", jsonObject.getString("platfrom_region"));
            }

            if (jsonObject.has("uid")) {
                eventValue.put("uid", jsonObject.getString("uid"));
            }

            if (jsonObject.has("ext")) {
                eventValue.put("ext", jsonObject.getString("ext"));
            }

            AppsflyerAnalyticsMgr.customEvent(event_key, eventValue);
            // This success reply is sent as soon as the event is handed to AppsFlyer, not after
            // the server confirms it.
            msgCommiter.commitCallbackMsg("customEvent Suc");
        } catch (JSONException e) {
            msgCommiter.commitFail(MJSDK_AppsflyerLibError.C_Unity_JsonErr, e.getMessage());
        }
    }
}
