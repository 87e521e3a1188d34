/*
 * Error codes this library passes to MJSDK.onSDKError and to commitFail replies.
 */
package com.talvilin.android_appsflyer_lib;

public class MJSDK_AppsflyerLibError {
    public final static int C_Unity_ComponentVersionErr = 10002;

    public final static int C_Unity_JsonErr = 10100;

    public final static int C_Unity_ParmErr = 10102;
}
