// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// hands a screen's answer to the callback registered for its request code: an answer with an
// error calls onError, an OK answer onSuccess, any other answer onCancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CallbackManager {
    /** The extra of an answer that carries an error's text. */
    public static final String EXTRA_ERROR = "error";

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private interface Answer {
        void deliver(int resultCode, Intent data);
    }

    private final Map<Integer, Answer> answers = new HashMap<>();

    /** readSuccess turns an OK answer into the result, or throws FacebookException when it can't. */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> readSuccess) {
        answers.put(requestCode, (resultCode, data) -> {
            if (data != null && data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else if (resultCode == Activity.RESULT_OK) {
                RESULT result;
                try {
                    result = readSuccess.apply(data);
                } catch (FacebookException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(result);
            } else {
                callback.onCancel();
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Answer answer = answers.get(requestCode);
        if (answer == null) {
            return false;
        }
        answer.deliver(resultCode, data);
        return true;
    }
}
