/*
 * Static bridge from SDK code to the one Unity activity. setUnityActivity stores the MainActivity,
 * and MainActivity's onCreate does this. Each forwarding method then checks that reference: when
 * it is null it logs and returns, otherwise it hands the call to the matching MainActivity method,
 * which wraps the data as JSON for Unity. A single no-reply committer is shared by every incoming
 * message that carries no callback id.
 */
package com.talvilin.mjsdk_unity;

import android.util.Log;

import com.talvilin.mjsdk_unity.MsgCommiter.MJSDK_Unity_MsgNoneCommiter;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_PhpapiCommonLib_trace_sdkStep;

///****************************************************************************************************************************/
//MJSDK引擎层相关
public class MJSDK_Unity
{
    //====================================================================================================================
    private static MainActivity                  _g_aUnityActivity           = null;
    /**
     * Created once and shared; it holds no state, so one instance serves every message sent with
     * callback id 0.
     */
    private static MJSDK_Unity_MsgNoneCommiter   _g_ncNoneCommiter           = new MJSDK_Unity_MsgNoneCommiter();
    //====================================================================================================================
    public static MainActivity                  getUnityActivity()          {return _g_aUnityActivity;}
    public static MJSDK_Unity_MsgNoneCommiter    getMsgNoneCommit()          {return _g_ncNoneCommiter;}
    //====================================================================================================================
    public static void setUnityActivity(MainActivity _mainActivity)
    {
        // A second call only logs; the new activity still replaces the old one, so the most
        // recently registered activity receives all later calls.
        if(null != _g_aUnityActivity)
            Log.e("MJSDK_Unity", "Set Unity Activity when it is already exist!");

        _g_aUnityActivity = _mainActivity;
    }
    //====================================================================================================================
    public static void unityCallBackDealer(long _lCallbackId, String _content)
    {
        // A call that arrives before any activity is registered is dropped after logging; nothing
        // is queued for later delivery.
        if(null == _g_aUnityActivity)
        {
            Log.e("MJSDK_Unity", "Deal unityCallBackDealer When UnityActivity is null!");
            return;
        }
        _g_aUnityActivity.unityCallBackDealer(_lCallbackId, _content);
    }
    //====================================================================================================================
    public static void unityCallbackFail(long _lCallbackId, int _errCode, String _failMsg)
    {
        if(null == _g_aUnityActivity)
        {
            Log.e("MJSDK_Unity", "Deal unityCallbackFail When UnityActivity is null!");
            return;
        }
        _g_aUnityActivity.unityCallbackFail(_lCallbackId, _errCode, _failMsg);
    }
    //====================================================================================================================
    public static void callSDKError(int errCode, String errInfo)
    {
        if(null == _g_aUnityActivity)
        {
            Log.e("MJSDK_Unity", "Deal callSDKError When UnityActivity is null!");
            return;
        }

        _g_aUnityActivity.callSDKError(errCode, errInfo);
    }
    //====================================================================================================================
    public static void sendMsgToUnity(String _mainOrder, String _subOrder, String _msg)
    {
        if(null == _g_aUnityActivity)
        {
            Log.e("MJSDK_Unity", "Deal sendMsgToUnity When UnityActivity is null!");
            return;
        }

        _g_aUnityActivity.sendMsgToUnity(_mainOrder, _subOrder, _msg);
        // This trace report runs only after a forward, since the null branch returns first;
        // MJSDK_Unity_CommonLib_Handle.sendMsgToEngine also reports a step for the same message.
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(MJSDK_UnitySdkLibEventCode.C_Message_Protocol, "[SDK]To[引擎]消息协议,_mainOrder="+_mainOrder+",_subOrder="+_subOrder+",_msg="+_msg);
    }
    //====================================================================================================================
    public static void callUnityMethod(String _objName, String _funcName, String _msg) {

        // Object and method names pass straight through, so SDK code can reach any Unity receiver,
        // not just the fixed MJSDK object the other helpers target.
        if(null == _g_aUnityActivity)
        {
            Log.e("MJSDK_Unity", "Deal callUnityMethod When UnityActivity is null!");
            return;
        }
        _g_aUnityActivity.callUnityMethod(_objName, _funcName, _msg);
    }
    //====================================================================================================================
}
//====================================================================================================================
