// Stand-in for the Facebook SDK (sign-in, share and app-events service, not rebuilt):
// the outcome of a share.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
