/*
 * No-op committer for requests with callback id 0; both outcomes are discarded, so Unity gets no
 * reply.
 */
package com.talvilin.mjsdk_unity.MsgCommiter;

import com.talvilin.sdk_common_lib.MJSDK_MsgDispather._IMJSDK_MsgCommiter;

public class MJSDK_Unity_MsgNoneCommiter implements _IMJSDK_MsgCommiter
{
    @Override
    public void commitFail(int _errCode, String _failMsg) {}

    @Override
    public void commitCallbackMsg(String _content) {}
}
