/*
 * Committer created for each Unity request that carries a callback id. The SDK reports the outcome
 * through commitCallbackMsg or commitFail. Each one forwards the result to Unity through
 * MJSDK_Unity, tagged with the stored id, and then reports a success or failure trace step.
 */
package com.talvilin.mjsdk_unity.MsgCommiter;

import com.talvilin.mjsdk_unity.MJSDK_Unity;
import com.talvilin.mjsdk_unity.MJSDK_UnitySdkLibEventCode;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_PhpapiCommonLib_trace_sdkStep;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

//====================================================================================================================
public class MJSDK_Unity_MsgCommiter implements _IMJSDK_MsgCommiter
{
    //====================================================================================================================
    private long _m_lCallbackId = 0;
    //====================================================================================================================
    public MJSDK_Unity_MsgCommiter(long _callbackId)
    {
        // The id stays fixed for the committer's life; MainActivity passes the request's
        // callbackId unchanged.
        _m_lCallbackId = _callbackId;
    }
    //====================================================================================================================
    public long getCallbackId()
    {
        return  _m_lCallbackId;
    }
    //====================================================================================================================
    @Override
    public void commitFail(int _errCode, String _failMsg)
    {
        // An id of 0 means no reply was wanted, so nothing is sent or reported; MainActivity uses
        // MJSDK_Unity_MsgNoneCommiter for that case, and this guard covers direct construction
        // with 0.
        if(0 == _m_lCallbackId)
            return;

        MJSDK_Unity.unityCallbackFail(_m_lCallbackId, _errCode, _failMsg);

        //埋点上报
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(MJSDK_UnitySdkLibEventCode.C_Message_Protocol_Deal_Fail, "消息协议处理-失败, _errCode="+_errCode+", _failMsg="+_failMsg);
    }
    //====================================================================================================================
    @Override
    public void commitCallbackMsg(String _content)
    {
        if(0 == _m_lCallbackId)
            return;

        // The trace step is reported even if MJSDK_Unity dropped the reply because no activity was
        // registered.
        MJSDK_Unity.unityCallBackDealer(_m_lCallbackId, _content);

        //埋点上报
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(MJSDK_UnitySdkLibEventCode.C_Message_Protocol_Deal_Suc, "消息协议处理-成功,"+_content);
    }
    //====================================================================================================================
}
//====================================================================================================================
