/*
 * Static entry point that links the game engine and the SDK components. init stores the engine
 * handle and main activity, prints the common library version, and starts the component manager,
 * which discovers and initializes the components. dealPreActivityInit, dealAfterActivityInit and
 * getComponentVersion forward to that manager, and the message methods forward to the message
 * dispatcher. onSDKError and sendMsgToEngine call back through the stored handle. So init must run
 * before any of the other calls can do useful work.
 */
package com.talvilin.sdk_common_lib;

import android.app.Activity;
import android.util.Log;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common._AMJSDK_Common_BasicVersion;
import com.talvilin.sdk_common_lib.MJSDK_ComponentMgr.MJSDK_ComponentMgr;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather.MJSDK_MsgDispather;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._AMJSDK_MsgSubDealer;
import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

/**
 * 统一SDK公共库的主入口类
 */
public class MJSDK {
    /**
     * Stays null until init runs; while it is null, onSDKError and sendMsgToEngine log an error
     * and drop the message.
     */
    private static _IMJSDK_CommonLib_Handle _m_clhCommonLibHandle=null;
    private static Activity mainActivity;

    /**
     * A second call replaces the handle and activity. The component manager rejects a second init
     * without discovering components again, and its false result is ignored here.
     */
    public static void init(_IMJSDK_CommonLib_Handle _mjsdk_commonLib_handle, Activity _game_mainActivity) {
        _m_clhCommonLibHandle = _mjsdk_commonLib_handle;
        mainActivity = _game_mainActivity;
        // 打印公版版本
        MJSDK_Common_Version.getInstance().printVersion();
        // 初始化组件管理器
        MJSDK_ComponentMgr.getInstance().init(_game_mainActivity);
    }

    /**
     * Returns false if init has not run yet, or as soon as one component's pre-create step fails.
     */
    public static boolean dealPreActivityInit() {
        return MJSDK_ComponentMgr.getInstance().dealPreActivityCreate();
    }

    public static boolean dealAfterActivityInit() {
        return MJSDK_ComponentMgr.getInstance().dealAfterActivityCreate();
    }

    /**
     * "MJSDK_Common" in any letter case yields the common library version; an unknown tag yields
     * null.
     */
    public static _AMJSDK_Common_BasicVersion getComponentVersion(String _componentTag) {
        return MJSDK_ComponentMgr.getInstance().getComponentVersion(_componentTag);
    }

    public static void regMsgDealer(_AMJSDK_MsgSubDealer _msgDealer) {
        MJSDK_MsgDispather.getInstance().regSubDealer(_msgDealer);
    }

    public static boolean dealMsg(String _msgType, String _msgKey, String _msgValue, _IMJSDK_MsgCommiter _msgCommiter) {
        return MJSDK_MsgDispather.getInstance().dealMsg(_msgType, _msgKey, _msgValue, _msgCommiter);
    }

    /**
     * SDK内部错误消息，回传给引擎层
     * @param _errorCode 错误码
     * @param _errorMsg 错误描述
     */
    public static void onSDKError(int _errorCode, String _errorMsg) {
        if(_m_clhCommonLibHandle == null) {
            Log.e("MJSDK_Common", "CommonLib Handle is null!");
        } else {
            _m_clhCommonLibHandle.onSDKError(_errorCode, _errorMsg);
        }
    }

    public static void sendMsgToEngine(String _msgType, String _msgKey, String _msgValue) {
        if(_m_clhCommonLibHandle == null) {
            Log.e("MJSDK_Common", "CommonLib Handle is null!");
        } else {
            _m_clhCommonLibHandle.sendMsgToEngine(_msgType, _msgKey, _msgValue);
        }
    }

    /**
     * Null until init has been called.
     */
    public static Activity getMainActivity() {
        return mainActivity;
    }
}
