// Stand-in for the AppsFlyer SDK (ad attribution service, not rebuilt): the answer to a request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
