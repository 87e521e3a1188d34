package com.talvilin.sdk_common_lib.MJSDK_Common;

/**
 * SDK步骤上报。No server is named for it, so each step is recorded through AppLog and nothing is
 * sent.
 */
public class MJSDK_PhpapiCommonLib_trace_sdkStep {
    private static MJSDK_PhpapiCommonLib_trace_sdkStep _g_instance = new MJSDK_PhpapiCommonLib_trace_sdkStep();
    public static MJSDK_PhpapiCommonLib_trace_sdkStep getInstance() {
        if( _g_instance == null) {
            _g_instance = new MJSDK_PhpapiCommonLib_trace_sdkStep();
        }
        return  _g_instance;
    }
    protected MJSDK_PhpapiCommonLib_trace_sdkStep() {
    }

    public void sdkStepReport(int _step, String _info) {
        AppLog.i(TAG, "step=" + _step + ", info=" + _info);
    }

    public static final String TAG = "trace_sdkStep"; //LogTag
}
