/*
 * Checks MainActivity as the engine's entry point: an order reaches the dealer registered for it
 * and the reply becomes a receipt, unknown or unparsable messages become engine errors, and each
 * lifecycle callback is passed on to every listener in MJSDK_Activity_Result.activityResultObjs in
 * list order.
 */
package com.talvilin.mjsdk_unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvilin.EngineHarness;
import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Activity_Result;
import com.talvilin.sdk_common_lib.MJSDK_Common._IMJSDK_Activity_Result;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends EngineHarness {
    @Test
    public void aKnownOrderReachesItsDealerAndTheReplyCarriesTheCallbackId() throws Exception {
        // The harness resets the dispatcher before each test, so this dealer does not reach other
        // tests.
        MJSDK.regMsgDealer(new _AMJSDK_MsgSubDealer() {
            @Override public String getMainOrderStr() { return "game"; }
            @Override public String getSubOrderStr() { return "echo"; }
            @Override public void dealMsg(String msg, _IMJSDK_MsgCommiter commiter) {
                // "fail" takes the failure path; any other text is echoed back.
                if (msg.equals("fail")) {
                    commiter.commitFail(42, "failed");
                } else {
                    commiter.commitCallbackMsg(msg);
                }
            }
        });
        send("game", "echo", 7, "hello");
        // A success receipt has code 0, the callbackId sent and the commit text as content.
        assertEquals("{\"code\":0,\"callbackId\":7,\"content\":\"hello\"}", lastReceipt().toString());
        send("game", "echo", 8, "fail");
        // A failure receipt carries the errCode as code and the fail message as content.
        assertEquals("{\"code\":42,\"callbackId\":8,\"content\":\"failed\"}", lastReceipt().toString());
        send("game", "echo", 0, "hello");
        // callbackId 0 gives no receipt, so the count stays at 2.
        assertEquals(2, received("ReceivePlatformReceipt").size());
    }

    @Test
    public void unknownOrdersAndMalformedMessagesAreEngineErrors() throws Exception {
        send("game", "nothing", 3, "{}");
        main.unityCallFunc("not json");
        List<JSONObject> errors = received("onMJPhoneError");
        // An unknown order gives 10101 with "main - sub" as the message; text that is not JSON
        // gives 10100. Errors come in the order sent.
        assertEquals(10101, errors.get(0).getInt("errCode"));
        assertEquals("game - nothing", errors.get(0).getString("errMsg"));
        assertEquals(10100, errors.get(1).getInt("errCode"));
        // Neither error sends a receipt.
        assertTrue(received("ReceivePlatformReceipt").isEmpty());
    }

    @Test
    public void lifecycleCallbacksReachEachListener() {
        List<String> calls = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            MJSDK_Activity_Result.activityResultObjs.add(new _IMJSDK_Activity_Result() {
                @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    calls.add(name + " permissions " + requestCode + " " + permissions[0] + " " + grantResults[0]);
                }
                @Override public void onResume() { calls.add(name + " resume"); }
                @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    calls.add(name + " result " + requestCode + " " + resultCode + " " + data.getAction());
                }
                @Override public void onDestroy() { calls.add(name + " destroy"); }
            });
        }
        // setup() had already resumed before the listeners were added, so only this resume is
        // recorded.
        controller.pause().resume();
        // RESULT_OK is -1, which is why the expected text reads "result 9 -1 picked".
        shadowOf(main).callOnActivityResult(9, Activity.RESULT_OK, new Intent("picked"));
        main.onRequestPermissionsResult(5, new String[] {"p"}, new int[] {0});
        // Pause and stop have no callback in the interface, so only destroy adds entries.
        controller.pause().stop().destroy();
        // Each event reaches a and then b before the next event starts.
        assertEquals(List.of("a resume", "b resume", "a result 9 -1 picked", "b result 9 -1 picked",
                "a permissions 5 p 0", "b permissions 5 p 0", "a destroy", "b destroy"), calls);
    }
}
