/*
 * Checks the MJSDK facade once MainActivity has started: versions by tag, the init hooks, that a
 * dealer exists for each order, messages and errors sent to the engine, version comparison with
 * its failure step, and AppLog's showLog switch.
 */
package com.talvilin.sdk_common_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvilin.EngineHarness;
import com.talvilin.android_resource_lib.MJSDK_ResourceLib_Version;
import com.talvilin.mjsdk_unity.MJSDK_Unity;
import com.talvilin.sdk_common_lib.MJSDK_Common.AppLog;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common._AMJSDK_Common_BasicVersion;

import org.json.JSONObject;
import org.junit.Test;

public class MJSDKTest extends EngineHarness {
    private static String version(String tag) {
        _AMJSDK_Common_BasicVersion v = MJSDK.getComponentVersion(tag);
        return v.getMajorVersion() + "." + v.getMinorVersion() + "." + v.getBuildVersion() + "." + v.getFixVersion();
    }

    @Test
    public void startInitsEveryComponentAndRegistersItsDealers() throws Exception {
        assertTrue(received("onMJPhoneError").isEmpty());
        // Startup must have registered each component, and must not have reported any engine
        // error.
        assertEquals("0.1.1.6", version("MJSDK_Unity"));
        assertEquals("0.1.0.1", version("MJSDK_Resource"));
        assertEquals("0.1.1.4", version("MJSDK_Facebook"));
        assertEquals("0.1.0.2", version("MJSDK_Appsflyer"));
        // The common lib answers to the lowercase tag "mjsdk_common"; a tag no component has gives
        // null.
        assertSame(MJSDK_Common_Version.getInstance(), MJSDK.getComponentVersion("mjsdk_common"));
        assertNull(MJSDK.getComponentVersion("MJSDK_Pay"));
        assertTrue(MJSDK.dealPreActivityInit());
        assertTrue(MJSDK.dealAfterActivityInit());
        String[][] orders = {{"facebook", "userInfo"}, {"facebook", "resetUserInfo"}, {"facebook", "purchaseEvent"},
                {"facebook", "customEvent"}, {"facebook", "shareLink"}, {"facebook", "shareImg"},
                {"appsflyer", "customEvent"}, {"appsflyer", "purchaseEvent"}, {"appsflyer", "uid"}};
        for (String[] order : orders) {
            // Only that a dealer was found is checked; the no-op commiter drops the replies.
            assertTrue(order[0] + "/" + order[1], MJSDK.dealMsg(order[0], order[1], "{}", MJSDK_Unity.getMsgNoneCommit()));
        }
    }

    @Test
    public void componentsReachTheEngine() throws Exception {
        // A component message reaches the engine as onRecMJPhoneMsg and an SDK error as
        // onMJPhoneError.
        MJSDK.sendMsgToEngine("facebook", "login", "ok");
        MJSDK.onSDKError(10002, "CommonLib");
        JSONObject msg = received("onRecMJPhoneMsg").get(0);
        assertEquals("facebook login ok", msg.getString("mainOrder") + " " + msg.getString("subOrder") + " " + msg.getString("msg"));
        JSONObject error = received("onMJPhoneError").get(0);
        assertEquals(10002, error.getInt("errCode"));
        assertEquals("CommonLib", error.getString("errMsg"));
    }

    @Test
    public void versionCheckComparesPartsInOrderAndReportsAFailure() {
        MJSDK_Common_Version common = MJSDK_Common_Version.getInstance();
        assertTrue(common.judgeVersionIsEnough(0, 2, 2, 3));
        // 0.2.2.3 is newer than 0.1.3.0: the first part that differs decides
        assertTrue(common.judgeVersionIsEnough(0, 1, 3, 0));
        assertTrue(MJSDK_ResourceLib_Version.judgeResourceVersionIsEnough(0, 0, 5, 0));
        // Checked before and after, so it is the failed check that logs step 10003.
        assertFalse(log("MJSDK_ANDROID_trace_sdkStep").contains("step=10003"));
        assertFalse(common.judgeVersionIsEnough(0, 2, 3, 0));
        assertTrue(log("MJSDK_ANDROID_trace_sdkStep").contains("step=10003"));
        assertFalse(MJSDK_ResourceLib_Version.judgeResourceVersionIsEnough(0, 1, 0, 2));
    }

    @Test
    public void appLogFollowsShowLog() {
        AppLog.i("probe", "shown");
        // Sets showLog to false in the manifest meta-data; AppLog.init then reads it again.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .applicationInfo.metaData.putBoolean(AppLog.SHOWLOG, false);
        AppLog.init(main);
        AppLog.e("probe", "hidden");
        // AppLog tag "probe" shows up under "MJSDK_ANDROID_probe", and only the line logged before
        // the switch is there.
        assertEquals("shown\n", log("MJSDK_ANDROID_probe"));
    }
}
