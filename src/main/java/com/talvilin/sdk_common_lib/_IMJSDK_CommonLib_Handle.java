package com.talvilin.sdk_common_lib;

/**
 * 公共库对外处理接口
 */
public interface _IMJSDK_CommonLib_Handle {
    /**
     * SDK内部错误消息，回传给引擎层
     * @param _errorCode 错误码
     * @param _errorMsg 错误描述
     */
    void onSDKError(int _errorCode, String _errorMsg);

    /**
     * 发送消息到引擎层
     */
    void sendMsgToEngine(String _msgType, String _msgKey, String _msgValue);
}
