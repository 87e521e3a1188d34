/*
 * Runs the Facebook orders end to end. userInfo, shareLink and shareImg answer late: each starts
 * an activity, which may open a sign-in or share screen for a result, and the receipt comes only
 * once the test answers that screen with receiveResult. Event orders answer at once and are
 * checked through what AppEventsLogger logged. The harness clears the current token and share
 * flags before each test, so a sign-in never carries over.
 */
package com.talvilin.android_facebook_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.widget.ShareDialog;
import com.talvilin.EngineHarness;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

public class FacebookLibTest extends EngineHarness {
    /**
     * Same purchase args as the AppsFlyer test, so the two loggers can be compared field by field.
     */
    private static final String PURCHASE = "{\"uid\":\"u1\",\"platfrom_region\":\"eu\",\"app_order_id\":\"A1\",\"payment\":\"6.99\",\"payment_code\":\"USD\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Sends userInfo and starts the login activity that it opened. */
    private FaceBookLoginActivity askUserInfo(long callbackId) throws Exception {
        send("facebook", "userInfo", callbackId, "{}");
        // Each userInfo starts FaceBookLoginActivity, whether or not a sign-in screen follows.
        return openStarted(FaceBookLoginActivity.class);
    }

    private void answerSignIn(FaceBookLoginActivity login, int resultCode, Intent answer) {
        // If the login activity opened no sign-in screen, screen is null and the next line throws.
        ShadowActivity.IntentForResult screen = screenOpened(login, LoginButton.ACTION_LOGIN);
        // Delivers the answer as if the person closed the sign-in screen.
        shadowOf(login).receiveResult(screen.intent, resultCode, answer);
    }

    private static Intent signedIn(String token, String userId, long expires) {
        // An expiry of Long.MAX_VALUE never passes; currentTimeMillis() minus 1 has already
        // passed.
        return new Intent().putExtra(LoginButton.EXTRA_ACCESS_TOKEN, token)
                .putExtra(LoginButton.EXTRA_USER_ID, userId).putExtra(LoginButton.EXTRA_EXPIRES, expires);
    }

    @Test
    public void userInfoSignsInOnceThenRepliesFromTheCurrentToken() throws Exception {
        FaceBookLoginActivity login = askUserInfo(1);
        answerSignIn(login, Activity.RESULT_OK, signedIn("tok", "u1", Long.MAX_VALUE));
        JSONObject receipt = lastReceipt();
        assertEquals(0, receipt.getInt("code"));
        assertEquals(1, receipt.getInt("callbackId"));
        // The content carries the token and user id taken from the sign-in answer.
        assertEquals("{\"accessToken\":\"tok\",\"userID\":\"u1\"}", receipt.getString("content"));
        // The login activity closes itself once it has replied.
        assertTrue(login.isFinishing());

        FaceBookLoginActivity again = askUserInfo(2);
        // With the token still current no sign-in screen opens, and the reply comes from that
        // token under the new callbackId 2.
        assertNull(screenOpened(again, LoginButton.ACTION_LOGIN));
        assertEquals("{\"accessToken\":\"tok\",\"userID\":\"u1\"}", lastReceipt().getString("content"));
        assertEquals(2, lastReceipt().getInt("callbackId"));
    }

    @Test
    public void userInfoFailsWhenSignInIsCancelledOrAnswersAnError() throws Exception {
        // Backing out gives C_Get_User_Info_Fail.
        answerSignIn(askUserInfo(1), Activity.RESULT_CANCELED, null);
        assertEquals(MJSDK_FacebookLibError.C_Get_User_Info_Fail, lastReceipt().getInt("code"));
        // A RESULT_OK answer that carries an error also fails, and its error text shows in the
        // content.
        answerSignIn(askUserInfo(2), Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "denied"));
        assertEquals(MJSDK_FacebookLibError.C_Get_User_Info_Fail, lastReceipt().getInt("code"));
        assertTrue(lastReceipt().getString("content").contains("denied"));
    }

    @Test
    public void anExpiredTokenNeedsTheSignInScreenAgain() throws Exception {
        // The token expired a millisecond ago, so the next userInfo must ask again.
        answerSignIn(askUserInfo(1), Activity.RESULT_OK, signedIn("tok", "u1", System.currentTimeMillis() - 1));
        assertNotNull(screenOpened(askUserInfo(2), LoginButton.ACTION_LOGIN));
    }

    @Test
    public void resetUserInfoSignsOut() throws Exception {
        answerSignIn(askUserInfo(1), Activity.RESULT_OK, signedIn("tok", "u1", Long.MAX_VALUE));
        // After signing out, the next userInfo opens the sign-in screen again.
        send("facebook", "resetUserInfo", 2, "{}");
        assertEquals("logOut Suc", lastReceipt().getString("content"));
        assertNotNull(screenOpened(askUserInfo(3), LoginButton.ACTION_LOGIN));
    }

    @Test
    public void purchaseEventLogsThePaymentAsItsValue() throws Exception {
        send("facebook", "purchaseEvent", 1, PURCHASE);
        assertEquals("purchaseEvent Suc", lastReceipt().getString("content"));
        String logged = log("AppEventsLogger");
        // The payment is logged first as valueToSum; with payment "6.99" the line starts
        // "fb_mobile_purchase valueToSum=6.99 ".
        assertTrue(logged, logged.startsWith("fb_mobile_purchase valueToSum=6.99 "));
        for (String param : new String[] {"fb_currency=USD", "fb_content_type=USD", "fb_content_id=A1", "fb_content=" + PURCHASE}) {
            assertTrue(param, logged.contains(param));
        }

        // A missing payment key gives C_Unity_ParmErr, while text that is not JSON gives
        // C_Purchase_Event_Fail.
        send("facebook", "purchaseEvent", 2, PURCHASE.replace("\"payment\"", "\"pay\""));
        assertEquals(MJSDK_FacebookLibError.C_Unity_ParmErr, lastReceipt().getInt("code"));
        send("facebook", "purchaseEvent", 3, "not json");
        assertEquals(MJSDK_FacebookLibError.C_Purchase_Event_Fail, lastReceipt().getInt("code"));
        // Neither failed call may log an event.
        assertEquals(logged, log("AppEventsLogger"));
    }

    @Test
    public void customEventIsLoggedUnderItsKey() throws Exception {
        send("facebook", "customEvent", 1, "{\"event_key\":\"level_up\",\"uid\":\"u1\"}");
        assertEquals("customEvent Suc", lastReceipt().getString("content"));
        String logged = log("AppEventsLogger");
        assertTrue(logged, logged.startsWith("level_up ") && logged.contains("event_key=level_up") && logged.contains("uid=u1"));
        // Only keys present in args are logged; none is added.
        assertFalse(logged.contains("platfrom_region"));

        send("facebook", "customEvent", 2, "{\"uid\":\"u1\"}");
        assertEquals(MJSDK_FacebookLibError.C_Unity_ParmErr, lastReceipt().getInt("code"));
    }

    @Test
    public void shareLinkOpensTheShareScreenWithTheLink() throws Exception {
        // The link goes to the share screen as EXTRA_LINK.
        send("facebook", "shareLink", 1, "{\"link\":\"https://example.com/game\"}");
        FaceBookShareActivity share = openStarted(FaceBookShareActivity.class);
        ShadowActivity.IntentForResult screen = screenOpened(share, ShareDialog.ACTION_SHARE);
        assertEquals("https://example.com/game", screen.intent.getStringExtra(ShareDialog.EXTRA_LINK));
        // RESULT_OK gives code 0 under callbackId 1.
        shadowOf(share).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());
        assertEquals(0, lastReceipt().getInt("code"));
        assertEquals(1, lastReceipt().getInt("callbackId"));

        send("facebook", "shareLink", 2, "{\"link\":\"https://example.com/game\"}");
        share = openStarted(FaceBookShareActivity.class);
        // Backing out of the share screen gives C_Share_Fail.
        shadowOf(share).receiveResult(screenOpened(share, ShareDialog.ACTION_SHARE).intent, Activity.RESULT_CANCELED, null);
        assertEquals(MJSDK_FacebookLibError.C_Share_Fail, lastReceipt().getInt("code"));
    }

    @Test
    public void shareImgWithoutStoragePermissionAsksForItAndFailsTheShare() throws Exception {
        send("facebook", "shareImg", 1, "{\"img_path\":\"/sdcard/shot.png\"}");
        FaceBookShareActivity share = openStarted(FaceBookShareActivity.class);
        // With no storage permission granted, the request is made from MainActivity and asks for
        // both read and write.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                List.of(asked.requestedPermissions));
        // No share screen opens; the share fails at once and the share activity closes.
        assertNull(screenOpened(share, ShareDialog.ACTION_SHARE));
        assertEquals(MJSDK_FacebookLibError.C_Share_Fail, lastReceipt().getInt("code"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareImgSharesThePhotoFromItsPath() throws Exception {
        // Granting write alone is enough for the share to go ahead.
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File png = folder.newFile("shot.png");
        // A 3 by 2 picture, so a width of 3 later proves the bitmap came from this file.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        send("facebook", "shareImg", 1, new JSONObject().put("img_path", png.getPath()).toString());
        FaceBookShareActivity share = openStarted(FaceBookShareActivity.class);
        ShadowActivity.IntentForResult screen = screenOpened(share, ShareDialog.ACTION_SHARE);
        // The photo reaches the share screen as a one-item EXTRA_PHOTOS list.
        List<Bitmap> photos = screen.intent.getParcelableArrayListExtra(ShareDialog.EXTRA_PHOTOS);
        assertEquals(1, photos.size());
        assertEquals(3, photos.get(0).getWidth());
        shadowOf(share).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());
        assertEquals(0, lastReceipt().getInt("code"));

        // a device that can share links but not pictures
        ShareDialog.canSharePhotos = false;
        // With canSharePhotos false no share screen opens; the share fails and the activity
        // closes. The harness sets it back to true.
        send("facebook", "shareImg", 2, new JSONObject().put("img_path", png.getPath()).toString());
        share = openStarted(FaceBookShareActivity.class);
        assertNull(screenOpened(share, ShareDialog.ACTION_SHARE));
        assertEquals(MJSDK_FacebookLibError.C_Share_Fail, lastReceipt().getInt("code"));
        assertTrue(share.isFinishing());
    }
}
