/*
 * A handler answers one main and sub order pair; dealMsg replies only through the commiter it is
 * given.
 */
package com.talvilin.sdk_common_lib.MJSDK_MsgDispather;

/**
 * 消息处理者：按主命令和子命令注册到 MJSDK_MsgDispather
 */
public abstract class _AMJSDK_MsgSubDealer {
    public abstract String getMainOrderStr();

    public abstract String getSubOrderStr();

    public abstract void dealMsg(String _msg, _IMJSDK_MsgCommiter _msgCommiter);
}
