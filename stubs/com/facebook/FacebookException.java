// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// the error an answer carries.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
