// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// a button whose click opens the sign-in screen (an intent with ACTION_LOGIN) for a result from
// its activity. An OK answer carries the token and user id; it becomes the current token.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    /** Expiry time in epoch milliseconds; a token without one does not expire. */
    public static final String EXTRA_EXPIRES = "expires";
    public static final int REQUEST_CODE = 1001;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        ((Activity) getContext()).startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
        return super.performClick();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
            if (token == null || userId == null) {
                throw new FacebookException("sign-in answered without a token and user id");
            }
            AccessToken accessToken = new AccessToken(token, userId, data.getLongExtra(EXTRA_EXPIRES, Long.MAX_VALUE));
            AccessToken.setCurrentAccessToken(accessToken);
            return new LoginResult(accessToken);
        });
    }
}
