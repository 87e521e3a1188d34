// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// show opens the share screen (an intent with ACTION_SHARE carrying the link or the pictures)
// for a result from the dialog's activity.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_PHOTOS = "photos";
    public static final int REQUEST_CODE = 1002;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Whether this device can share pictures (it can, unless a test says otherwise). */
    public static boolean canSharePhotos = true;

    /** Only links and pictures can be shared. */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class || (contentType == SharePhotoContent.class && canSharePhotos);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Sharer.Result());
    }

    public void show(ShareLinkContent content) {
        open(new Intent(ACTION_SHARE).putExtra(EXTRA_LINK, String.valueOf(content.getContentUrl())));
    }

    public void show(SharePhotoContent content) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (SharePhoto photo : content.getPhotos()) {
            bitmaps.add(photo.getBitmap());
        }
        open(new Intent(ACTION_SHARE).putParcelableArrayListExtra(EXTRA_PHOTOS, bitmaps));
    }

    private void open(Intent intent) {
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
