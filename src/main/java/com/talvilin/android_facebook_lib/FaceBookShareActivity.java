/*
 * Activity that shows the Facebook share dialog for either a link or a local image. It is driven
 * by static fields the caller sets before launch: cUrl with bShareLink, or cPath with bSharePhoto.
 * onCreate creates the dialog and registers a callback that reports success, error or cancel to
 * the static _commiter and then finishes. It then runs whichever share is flagged, and results
 * reach that callback only through onActivityResult forwarding. The photo path also reads
 * MJSDK_FacebookLib_InitDealer._activity for its storage permission check, so the library's init
 * must have run.
 */
package com.talvilin.android_facebook_lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.talvilin.sdk_common_lib.MJSDK_Common.AppLog;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

public class FaceBookShareActivity extends Activity {

    private final static String TAG = "FaceBookShareActivity";

    CallbackManager callbackManager;
    /**
     * Static, but rebuilt and re-registered on every onCreate, so it belongs to the latest
     * instance.
     */
    private static ShareDialog shareDialog;

    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Both are requested together on the host activity when write access is missing, although only
     * the write permission is checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    static public _IMJSDK_MsgCommiter _commiter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_share);

        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                AppLog.e(TAG, "onSuccess");
                // Success carries only this fixed text, not a post id or other result data.
                _commiter.commitCallbackMsg("FaceBookShareActivity, onSuccess");
                FaceBookShareActivity.this.finish();
            }

            @Override
            public void onError(FacebookException e) {
                AppLog.e(TAG, "onError, e.getMessage()=" + e.getMessage());
                _commiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "FaceBookShareActivity" +
                        "onError, e.getMessage()=" + e.getMessage());
                FaceBookShareActivity.this.finish();
            }

            @Override
            public void onCancel() {
                AppLog.e(TAG, "onCancel");
                _commiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "FaceBookShareActivity" +
                        ", onCancel");
                FaceBookShareActivity.this.finish();
            }
        });

        // 分享网址
        if (bShareLink){
            // Each flag is cleared before its share runs, so a recreated activity does not start
            // the same share again.
            bShareLink = false;
            shareLinkShow(cUrl);
        }

        // 分享图片
        if (bSharePhoto){
            bSharePhoto = false;
            sharePhotoShow(cPath);
        }
    }

    //回调activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to callbackManager so the share callback registered in onCreate receives the
        // dialog's outcome.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);        //回调
        AppLog.e(TAG, "requestCode=" + requestCode + "resultCode=" + resultCode + "data=" + data);
    }

    // -----------------------------------------------------------------------------------------------------------------------分享网址
    public static String cUrl = "";          // 打开界面前设置
    public static boolean bShareLink = false; // 网址分享 开关
    public void shareLinkShow(String url){
        AppLog.e(TAG, "url=" + url);
        // When the dialog cannot show, failure is reported and the activity finishes.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();

            shareDialog.show(linkContent);
        }
        else {
            _commiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "FaceBookShareActivity" +
                    ", ShareDialog.canShow=false");
            finish();
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------分享图片
    public static String cPath = "";          // 打开界面前设置
    public static boolean bSharePhoto = false; // 图片分享 开关
    public void sharePhotoShow(String path){
        Bitmap bitmap;

        /*-----------------------------------------------------
         | 需要动态申请存储权限
         |----------------------------------------------------*/
        AppLog.e(TAG, "urlPhoto=" + path);
        // LOLLIPOP is API 21, so the runtime check covers API 22 and above; older devices go
        // straight to the dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {      // 需要动态申请权限
            int writePermission = ActivityCompat.checkSelfPermission(MJSDK_FacebookLib_InitDealer._activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if(writePermission != PackageManager.PERMISSION_GRANTED) {          // 没有权限
                AppLog.e(TAG, "申请权限");
                // The request is made on the init activity, not on this one, and this activity
                // does not wait for its outcome.
                ActivityCompat.requestPermissions(MJSDK_FacebookLib_InitDealer._activity, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                // Reports the failure and closes. bSharePhoto is already cleared, so the share
                // must be requested again once the permission is granted.
                _commiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "FaceBookShareActivity" +
                        ", no storage permission");
                finish();
                return;                 // 申请完权限之后直接 return
            }
        }

        if (ShareDialog.canShow(SharePhotoContent.class)) {
            // 获取sd卡的图片, 拿到bitmap
            bitmap = BitmapFactory.decodeFile(path);

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            shareDialog.show(content);
        }
        else {
            // Same failure report as the link path, so callers cannot tell which share the dialog
            // could not show.
            _commiter.commitFail(MJSDK_FacebookLibError.C_Share_Fail, "FaceBookShareActivity" +
                    ", ShareDialog.canShow=false");
            finish();
        }
    }

}
