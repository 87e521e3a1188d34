/*
 * Pairs one discovered component init dealer with the version it returns from init. The version
 * stays null until init succeeds, and the component manager checks for that null before reading
 * it.
 */
package com.talvilin.sdk_common_lib.MJSDK_ComponentMgr;

import android.app.Activity;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;

/**
 * 组件信息类，管理组件处理器和组件版本
 */
public class MJSDK_ComponentDealerInfo {
    private _IMJSDK_ComponentInitDealer _m_iInitDealer;
    private MJSDK_ComponentVersion _m_vDealerVersion;
    public MJSDK_ComponentDealerInfo(_IMJSDK_ComponentInitDealer _IClassInitDealer) {
        _m_iInitDealer = _IClassInitDealer;
        _m_vDealerVersion = null;
    }

    public _IMJSDK_ComponentInitDealer getDealer() {
        return _m_iInitDealer;
    }

    public MJSDK_ComponentVersion getVersion() {
        return _m_vDealerVersion;
    }

    /**
     * Returns false if there is no dealer, or if the dealer's init returns null. In that case the
     * stored version is left null. On success the version is printed before true is returned.
     */
    public boolean init(Activity _activity) {
        if(_m_iInitDealer == null) {
            return false;
        }
        _m_vDealerVersion = _m_iInitDealer.init(_activity);
        if(_m_vDealerVersion == null) {
            return false;
        }
        _m_vDealerVersion.printVersion();
        return true;
    }
}
