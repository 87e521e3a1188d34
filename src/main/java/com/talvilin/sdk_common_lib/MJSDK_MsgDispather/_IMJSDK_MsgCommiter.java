package com.talvilin.sdk_common_lib.MJSDK_MsgDispather;

/**
 * 消息处理结果回传接口
 */
public interface _IMJSDK_MsgCommiter {
    // 处理失败
    void commitFail(int _errCode, String _failMsg);

    // 处理成功，回传结果
    void commitCallbackMsg(String _content);
}
