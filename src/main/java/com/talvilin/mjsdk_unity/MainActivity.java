/*
 * Unity activity that forms the Android end of the bridge between the game and the SDK. onCreate
 * registers it with MJSDK_Unity and starts MJSDK when the common library version is high enough.
 * Unity then sends JSON requests into unityCallFunc, which hands them to MJSDK.dealMsg together
 * with a committer that later replies by callback id. Replies, failures, errors and pushed
 * messages are wrapped as JSON and sent to the Unity object MJSDK through UnitySendMessage, while
 * lifecycle and permission events are passed on to MJSDK_Activity_Result.
 */
package com.talvilin.mjsdk_unity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvilin.mjsdk_unity.MsgCommiter.MJSDK_Unity_MsgCommiter;
import com.talvilin.sdk_common_lib.MJSDK;
import com.talvilin.sdk_common_lib.MJSDK_Common.AppLog;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Activity_Result;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity
{
    //====================================================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Registration comes before the version check so that callSDKError below, and any SDK
        // callback made during init, can already reach this activity through MJSDK_Unity.
        super.onCreate(savedInstanceState);

        //赋值SDK的UnityActivity
        MJSDK_Unity.setUnityActivity(this);

        //=====判断SDK存在，并进行引擎层库初始化=====
        if(!MJSDK_Common_Version.getInstance().judgeVersionIsEnough(0, 2, 2, 1))
        {
            MJSDK_Unity.callSDKError(10002, "CommonLib");
        }
        else
        {
            MJSDK.init(new MJSDK_Unity_CommonLib_Handle(), this);
        }
    }
    //====================================================================================================================
    //引擎发送消息给SDK的入口
    public void unityCallFunc(String data)
    {
        Log.e("MJSDK_Unity", "receive msg: " + data);
        try
        {
            // Expects an object such as {mainOrder: a, subOrder: b, callbackId: 7, args: ...}; a
            // missing key or non-JSON text throws, and the catch turns that into error 10100 with
            // the exception message.
            JSONObject jo       = new JSONObject(data);

            String mainOrder    = jo.getString("mainOrder");
            String subOrder     = jo.getString("subOrder");
            long   callbackId   = jo.getLong("callbackId");
            String args         = jo.getString("args");

            // A callbackId of 0 means no reply is wanted, so the shared no-op committer is passed;
            // any other id, such as 7, gets a new committer that sends the result back to Unity
            // tagged with 7.
            boolean bSuc = MJSDK.dealMsg(mainOrder, subOrder, args, 0L==callbackId?MJSDK_Unity.getMsgNoneCommit():new MJSDK_Unity_MsgCommiter(callbackId));
            if(!bSuc)
            {
                Log.e("MJSDK_Unity", "deal msg fail: " + data);
                // A false result from dealMsg reaches Unity as error 10101, with text such as a -
                // b built from the two orders.
                callSDKError(10101, mainOrder+" - "+subOrder);
            }
        }
        catch (Exception e)
        {
            callSDKError(10100, e.getMessage());
        }
    }


    //SDK给引擎发送
    public void unityCallBackDealer(long _lCallbackId, String _content)
    {
        JSONObject data = new JSONObject();
        try
        {
            // Success replies carry code 0 here, while unityCallbackFail puts the error code in
            // the same field, so both kinds reach ReceivePlatformReceipt in one shape.
            data.put("code",        0);
            data.put("callbackId",  _lCallbackId);
            data.put("content",     _content);

            callUnityMethod("MJSDK", "ReceivePlatformReceipt", String.valueOf(data));
        }
        catch (Exception ex)
        {
            Log.e("MJSDK_Unity", ex.getMessage());
        }
    }
    //====================================================================================================================
    public void unityCallbackFail(long _lCallbackId, int _errCode, String _failMsg)
    {
        JSONObject data = new JSONObject();
        try
        {
            data.put("code",        _errCode);
            data.put("callbackId",  _lCallbackId);
            data.put("content",     _failMsg);

            callUnityMethod("MJSDK", "ReceivePlatformReceipt", String.valueOf(data));
        }
        catch (Exception ex)
        {
            Log.e("MJSDK_Unity", ex.getMessage());
        }
    }
    //====================================================================================================================
    public void callSDKError(int errCode, String errMsg)
    {
        JSONObject data = new JSONObject();
        try
        {
            // Errors use their own keys, errCode and errMsg, and a separate Unity method,
            // onMJPhoneError, apart from the callback replies.
            data.put("errCode", errCode);
            data.put("errMsg", errMsg);
            callUnityMethod("MJSDK", "onMJPhoneError", String.valueOf(data));
        }
        catch (Exception e)
        {
            Log.e("MJSDK_Unity", e.getMessage());
        }
    }
    //====================================================================================================================
    public void sendMsgToUnity(String _mainOrder, String _subOrder, String _msg)
    {
        JSONObject data = new JSONObject();
        try
        {
            // Pushed messages carry no callback id; Unity receives them on onRecMJPhoneMsg.
            data.put("mainOrder",           _mainOrder);
            data.put("subOrder",            _subOrder);
            data.put("msg",                 _msg);

            callUnityMethod("MJSDK", "onRecMJPhoneMsg", String.valueOf(data));
        }
        catch (Exception e)
        {
            Log.e("MJSDK_Unity", e.getMessage());
        }
    }
    //====================================================================================================================
    public void callUnityMethod(String _objName, String _funcName, String _msg)
    {
        AppLog.e("UnitySendMessage", "_objName:" + _objName + ",_funcName:" + _funcName + ",_msg:" + _msg);
        // Every path to Unity ends here; UnitySendMessage takes the target GameObject name, the
        // method name and a single string argument.
        UnityPlayer.UnitySendMessage(_objName, _funcName, _msg);
    }
    //====================================================================================================================
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, then the SDK's shared result handler sees the same data; the
        // other lifecycle overrides keep this order too.
        MJSDK_Activity_Result.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //====================================================================================================================
    @Override
    protected void onResume()
    {
        super.onResume();
        MJSDK_Activity_Result.onResume();
    }
    //====================================================================================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        MJSDK_Activity_Result.onActivityResult(requestCode, resultCode, data);
    }
    //====================================================================================================================
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        MJSDK_Activity_Result.onDestroy();
	}
    //====================================================================================================================
}
