package com.talvilin.sdk_common_lib.MJSDK_MsgDispather;

import java.util.HashMap;

/**
 * 消息分发器：把引擎层消息交给按主命令、子命令注册的处理者
 */
public class MJSDK_MsgDispather {
    private static MJSDK_MsgDispather _g_instance = new MJSDK_MsgDispather();
    public static MJSDK_MsgDispather getInstance() {
        if( _g_instance == null) {
            _g_instance = new MJSDK_MsgDispather();
        }
        return  _g_instance;
    }
    protected MJSDK_MsgDispather() {
    }

    private HashMap<String, HashMap<String, _AMJSDK_MsgSubDealer>> _m_hmSubDealer = new HashMap<>();

    /**
     * A dealer registered again for the same main and sub order replaces the earlier one.
     */
    public void regSubDealer(_AMJSDK_MsgSubDealer _subDealer) {
        _m_hmSubDealer.computeIfAbsent(_subDealer.getMainOrderStr(), k -> new HashMap<>())
                .put(_subDealer.getSubOrderStr(), _subDealer);
    }

    /**
     * Returns false when no dealer is registered for the order; the commiter then gets nothing.
     */
    public boolean dealMsg(String _mainOrder, String _subOrder, String _msg, _IMJSDK_MsgCommiter _msgCommiter) {
        HashMap<String, _AMJSDK_MsgSubDealer> _subDealers = _m_hmSubDealer.get(_mainOrder);
        _AMJSDK_MsgSubDealer _subDealer = _subDealers == null ? null : _subDealers.get(_subOrder);
        if(_subDealer == null) {
            return false;
        }
        _subDealer.dealMsg(_msg, _msgCommiter);
        return true;
    }
}
