/*
 * Each test starts from the same point: @Before wipes the singletons and static flags, sends
 * stdout into a buffer and builds MainActivity; the test then hands the activity JSON orders with
 * send. What the engine would receive is read back by parsing the buffered stdout, activities the
 * SDK started are taken from Robolectric's queues with openStarted and screenOpened, and logged
 * text comes from ShadowLog. @After puts the real stdout back.
 */
package com.talvilin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.share.widget.ShareDialog;
import com.talvilin.android_facebook_lib.FaceBookShareActivity;
import com.talvilin.mjsdk_unity.MainActivity;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Activity_Result;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr.MJSDK_ComponentMgr;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather.MJSDK_MsgDispather;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity as the program does and plays the engine: hands it messages and reads what
 * UnitySendMessage printed. Static state that outlives one run of the program is cleared first,
 * since Robolectric keeps classes loaded between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineHarness {
    /**
     * Kept so restoreStdout can put back the real stream; without it every later test would print
     * into this test's buffer.
     */
    private final PrintStream stdout = System.out;
    /**
     * Holds all output of one test; received parses it from the start each time, so earlier lines
     * stay visible.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void startMainActivity() throws Exception {
        // For MJSDK_MsgDispather a null _g_instance makes getInstance build a new one, so dealers
        // registered by an earlier test are gone.
        for (Class<?> singleton : new Class<?>[] {MJSDK_ComponentMgr.class, MJSDK_MsgDispather.class}) {
            Field instance = singleton.getDeclaredField("_g_instance");
            // Needed because _g_instance is private.
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // These static values would otherwise carry a sign-in, share flags or listeners over from
        // the test before.
        MJSDK_Activity_Result.activityResultObjs.clear();
        AccessToken.setCurrentAccessToken(null);
        FaceBookShareActivity.bShareLink = false;
        FaceBookShareActivity.bSharePhoto = false;
        ShareDialog.canSharePhotos = true;
        // Redirected before the activity is built so anything printed during startup is captured
        // as well; autoflush keeps the buffer current.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // setup() runs create, start and resume; the controller is kept so tests can later drive
        // pause, stop and destroy.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void restoreStdout() {
        System.setOut(stdout);
    }

    protected void send(String mainOrder, String subOrder, long callbackId, String args) throws Exception {
        // args goes in as a string value even when it holds JSON, so args "{}" reaches
        // unityCallFunc as the string "{}".
        main.unityCallFunc(new JSONObject().put("mainOrder", mainOrder).put("subOrder", subOrder)
                .put("callbackId", callbackId).put("args", args).toString());
    }

    /** What the engine's MJSDK object received through the given method, oldest first. */
    protected List<JSONObject> received(String method) throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        // For method "ReceivePlatformReceipt" a line must start "UnitySendMessage
        // MJSDK.ReceivePlatformReceipt " and the rest must be one JSON object, or JSONObject
        // throws.
        String prefix = "UnitySendMessage MJSDK." + method + " ";
        for (String line : printed.toString("UTF-8").split("\n")) {
            if (line.startsWith(prefix)) {
                messages.add(new JSONObject(line.substring(prefix.length())));
            }
        }
        return messages;
    }

    protected JSONObject lastReceipt() throws Exception {
        List<JSONObject> receipts = received("ReceivePlatformReceipt");
        // Null when no receipt was printed yet, so a test that reads a field of it then fails with
        // a NullPointerException.
        return receipts.isEmpty() ? null : receipts.get(receipts.size() - 1);
    }

    /** Starts the next activity that the SDK started, as Android would. */
    protected <T extends Activity> T openStarted(Class<T> expected) {
        // Each call takes one intent off the queue; with none left started is null and the next
        // line throws.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Built from the started intent itself, so the extras the SDK put in it reach the new
        // activity.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The next screen with this action opened for a result, or null when none was. */
    protected ShadowActivity.IntentForResult screenOpened(Activity from, String action) {
        ShadowActivity.IntentForResult started;
        // Results with other actions are removed from the queue on the way and are not seen by
        // later calls.
        while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    protected String log(String tag) {
        StringBuilder text = new StringBuilder();
        // Messages are joined one per line, so items "a" and "b" give "a\nb\n".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
