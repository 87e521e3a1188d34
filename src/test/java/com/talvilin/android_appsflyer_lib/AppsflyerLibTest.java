/*
 * Sends the AppsFlyer orders through MainActivity as the engine would and checks both the receipt
 * the engine got and what was logged under "AppsFlyerLib".
 */
package com.talvilin.android_appsflyer_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvilin.EngineHarness;

import org.junit.Test;

public class AppsflyerLibTest extends EngineHarness {
    /**
     * Shared by both purchase cases; the failing case renames the uid key.
     */
    private static final String PURCHASE = "{\"uid\":\"u1\",\"platfrom_region\":\"eu\",\"app_order_id\":\"A1\",\"payment\":\"6.99\",\"payment_code\":\"USD\"}";

    @Test
    public void startStartsTheSdkWithTheManifestDevKey() {
        // The first thing logged must be the start call with the devKey from the manifest.
        assertTrue(log("AppsFlyerLib").startsWith("start devKey=REPLACE_WITH_DEV_KEY\n"));
    }

    @Test
    public void customEventIsLoggedUnderItsKey() throws Exception {
        send("appsflyer", "customEvent", 1, "{\"event_key\":\"level_up\",\"platfrom_region\":\"eu\",\"uid\":\"u1\",\"ext\":\"x\"}");
        assertEquals("customEvent Suc", lastReceipt().getString("content"));
        String logged = log("AppsFlyerLib");
        // Every key of args, even one such as ext, appears among the logged event values.
        for (String value : new String[] {"logEvent level_up {", "event_key=level_up", "platfrom_region=eu", "uid=u1", "ext=x"}) {
            assertTrue(value, logged.contains(value));
        }

        send("appsflyer", "customEvent", 2, "{\"uid\":\"u1\"}");
        // Without event_key the order fails with C_Unity_ParmErr instead of logging.
        assertEquals(MJSDK_AppsflyerLibError.C_Unity_ParmErr, lastReceipt().getInt("code"));
    }

    @Test
    public void purchaseEventLogsAfPurchase() throws Exception {
        send("appsflyer", "purchaseEvent", 1, PURCHASE);
        assertEquals("purchaseEvent Suc", lastReceipt().getString("content"));
        String logged = log("AppsFlyerLib");
        // payment_code feeds both af_content_type and af_currency, app_order_id becomes
        // af_content_id, payment becomes af_revenue and af_content holds the whole args text.
        for (String value : new String[] {"logEvent af_purchase {", "af_content_id=A1", "af_content_type=USD",
                "af_currency=USD", "af_revenue=6.99", "af_content=" + PURCHASE}) {
            assertTrue(value, logged.contains(value));
        }

        send("appsflyer", "purchaseEvent", 2, PURCHASE.replace("\"uid\"", "\"user\""));
        assertEquals(MJSDK_AppsflyerLibError.C_Unity_ParmErr, lastReceipt().getInt("code"));
        // Only the log after the first call is checked, so the failed call must add no logEvent.
        assertFalse(log("AppsFlyerLib").substring(logged.length()).contains("logEvent"));
    }

    @Test
    public void uidIsTheInstallsOwnAndStaysTheSame() throws Exception {
        // The message text is not read, so "{}" is enough.
        send("appsflyer", "uid", 1, "{}");
        String uid = lastReceipt().getString("content");
        assertEquals(0, lastReceipt().getInt("code"));
        assertFalse(uid.isEmpty());
        send("appsflyer", "uid", 2, "{}");
        // A second call returns the same uid.
        assertEquals(uid, lastReceipt().getString("content"));
    }
}
