/*
 * Activity that returns a Facebook login to the caller through the static _commiter, which must be
 * set before launch because every path reports to it. onCreate first reuses a current unexpired
 * token; otherwise it clicks the login button itself and registers a callback whose results arrive
 * through onActivityResult. Success sends a JSON string with accessToken and userID, while cancel,
 * error or a JSON failure send C_Get_User_Info_Fail. Every path then finishes the activity.
 */
package com.talvilin.android_facebook_lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceBookLoginActivity extends Activity implements View.OnClickListener {
    CallbackManager callbackManager;
    LoginButton loginButton = null;

    static public _IMJSDK_MsgCommiter _commiter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);

        /*
            一、获取登录用户信息
            对于已经授权登录过的用户，则可以通过AccessToken.getCurrentAccessToken()进行获取
         */
        callbackManager = CallbackManager.Factory.create();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token counts only if it is present and not expired; an expired one falls through to a
        // fresh login.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        // 判断用户是否已经登录
        if (isLoggedIn) {
            try {
                JSONObject jsonObject = new JSONObject();               // 拼合返回json对象
                jsonObject.put("accessToken", accessToken.getToken());  //获取access_token，访问Facebook数据重要的凭据
                jsonObject.put("userID", accessToken.getUserId());      //获取应用内的用户id，从此处获取

                _commiter.commitCallbackMsg(String.valueOf(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
                _commiter.commitFail(MJSDK_FacebookLibError.C_Get_User_Info_Fail, e.getMessage());
            }
            FaceBookLoginActivity.this.finish();        // 关闭窗口
            // Returns before the button is looked up, so no callback is registered with
            // callbackManager on this path.
            return;
        }

        loginButton = findViewById(R.id.login_button);              // 获取登录按钮的button
        loginButton.setOnClickListener(this);       // 设置点击监听
        // The login result comes back later through onActivityResult, so registering the callback
        // after this click still comes before its delivery.
        loginButton.performClick();                 // 主动触发Login按钮

        // 开始登录并设置监听结果
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                    try {
                        JSONObject jsonObject = new JSONObject();                   // 拼合json
                        jsonObject.put("accessToken", loginResult.getAccessToken().getToken());
                        jsonObject.put("userID", loginResult.getAccessToken().getUserId());

                        _commiter.commitCallbackMsg(String.valueOf(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reports a fixed message instead of the exception text, unlike the
                        // already-logged-in path.
                        _commiter.commitFail(MJSDK_FacebookLibError.C_Get_User_Info_Fail, "拼凑返回数据 err");
                    }
                FaceBookLoginActivity.this.finish();            // 关闭窗口
            }

            @Override
            public void onCancel() {    // 用户取消登录操作后，执行的回调函数
                // Cancel uses the same code as errors and JSON failures; only the message tells
                // them apart.
                _commiter.commitFail(MJSDK_FacebookLibError.C_Get_User_Info_Fail, "取消登录");
                FaceBookLoginActivity.this.finish();            // 关闭窗口
            }

            @Override
            public void onError(FacebookException e) {
                _commiter.commitFail(MJSDK_FacebookLibError.C_Get_User_Info_Fail,"onError=" + e.toString());
                FaceBookLoginActivity.this.finish();            // 关闭窗口
            }
        });
    }

    //回调activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the FacebookCallback registered in onCreate is never invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data);        //回调
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Has no body, so the listener set in onCreate adds no behaviour of its own.
     */
    @Override
    public void onClick(View v) {          // 继承Button点击时的响应事件

    }
}
