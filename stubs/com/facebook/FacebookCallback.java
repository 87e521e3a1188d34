// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// what a sign-in or share screen's answer is handed to.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
