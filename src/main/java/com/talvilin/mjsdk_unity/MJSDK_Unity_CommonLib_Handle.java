/*
 * Handler the common SDK calls to reach the engine: errors and outgoing messages are forwarded to
 * Unity through MJSDK_Unity, and each is then reported as a trace step.
 */
package com.talvilin.mjsdk_unity;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_PhpapiCommonLib_trace_sdkStep;
import com.talvilin.sdk_common_lib._IMJSDK_CommonLib_Handle;

public class MJSDK_Unity_CommonLib_Handle implements _IMJSDK_CommonLib_Handle
{
    //====================================================================================================================
    @Override
    public void onSDKError(int errCode, String errInfo)
    {
        // The error report below runs even when no activity is registered and the forward was
        // dropped.
        MJSDK_Unity.callSDKError(errCode, errInfo);
        //上报SDK错误日志
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(MJSDK_UnitySdkLibEventCode.C_SDK_Fail_Info, "SDK错误信息, _errCode="+errCode+", _errInfo="+errInfo);
    }
    //====================================================================================================================
    @Override
    public void sendMsgToEngine(String _mainOrder, String _subOrder, String _msg)
    {
        MJSDK_Unity.sendMsgToUnity(_mainOrder, _subOrder, _msg);
        // Reported under C_Message_Protocol, the same code MJSDK_Unity.sendMsgToUnity uses after
        // it forwards.
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(MJSDK_UnitySdkLibEventCode.C_Message_Protocol, "SDK发送消息协议, _mainOrder="+_mainOrder+", _subOrder="+_subOrder+", _msg="+_msg);
    }
    //====================================================================================================================
}
