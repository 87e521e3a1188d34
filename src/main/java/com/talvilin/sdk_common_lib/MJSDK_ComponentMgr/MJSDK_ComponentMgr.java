/*
 * Singleton that discovers SDK components and drives their start-up. init first enables or
 * disables AppLog, then uses ServiceLoader to find every _IMJSDK_ComponentInitDealer
 * implementation. It initializes each one with the activity and reports a summary string of the
 * results. Only after init has run do dealPreActivityCreate and dealAfterActivityCreate walk the
 * same list in discovery order. getComponentVersion searches that list by tag. All state lives in
 * the one instance, and init runs at most once.
 */
package com.talvilin.sdk_common_lib.MJSDK_ComponentMgr;

import android.app.Activity;
import android.util.Log;

import com.talvilin.sdk_common_lib.MJSDK_Common.AppLog;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_Common_Version;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_PhpapiCommonLib_trace_sdkStep;
import com.talvilin.sdk_common_lib.MJSDK_Common._AMJSDK_Common_BasicVersion;

import java.util.ArrayList;
import java.util.ServiceLoader;

public class MJSDK_ComponentMgr {
    private static MJSDK_ComponentMgr _g_instance = new MJSDK_ComponentMgr();
    public static MJSDK_ComponentMgr getInstance() {
        if( _g_instance == null) {
            _g_instance = new MJSDK_ComponentMgr();
        }
        return  _g_instance;
    }
    protected MJSDK_ComponentMgr() {
    }

    /**
     * Set at the end of init whether or not every component succeeded. Later init calls are
     * refused, and the pre/after-create calls are allowed.
     */
    private boolean _m_bIsInit = false;
    /**
     * Filled only by init, in ServiceLoader iteration order; that order is the order used by every
     * later pass.
     */
    private ArrayList<MJSDK_ComponentDealerInfo> _m_lComponentDealer = new ArrayList<>();

    public boolean init(Activity _activity) {
        if(_m_bIsInit) {
            Log.e(TAG, "MJSDK_ComponentMgr is Already inited!");
            return false;
        }
        // 初始化AppLog
        AppLog.init(_activity);

        // Implementations are found through the standard META-INF/services mechanism for this
        // interface; if none are declared, the list stays empty and init returns true.
        ServiceLoader<_IMJSDK_ComponentInitDealer> _sl = ServiceLoader.load(_IMJSDK_ComponentInitDealer.class);
        for (_IMJSDK_ComponentInitDealer _cid : _sl) {
            Log.i(TAG, "Found InitDealer:" + _cid.getClass());
            _m_lComponentDealer.add(new MJSDK_ComponentDealerInfo(_cid));
        }
        // Only turns false on a failing component, and the loop still goes on through the rest, so
        // every component gets its init call.
        boolean _retInit = true;
        String initData = "";
        for (int i = 0; i < _m_lComponentDealer.size(); i++) {
            MJSDK_ComponentDealerInfo _dealerInfo = _m_lComponentDealer.get(i);
            if (_dealerInfo == null) {
                continue;
            }

            if (false == _dealerInfo.init(_activity)) {
                Log.i(TAG, "Class [" + _dealerInfo.getDealer().getClass() + "] afterActivityInit fail!!");
                // Step code 10002 is reported once per failing component. The summary under code
                // 10005 is still sent after the loop.
                MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(10002,"组件初始化-失败, Class [" + _dealerInfo.getDealer().getClass() + "] afterActivityInit fail!!");
                _retInit = false;
                // 初始化失败时组件版本可能为空
                if (_dealerInfo.getVersion() != null) {
                    initData += _dealerInfo.getVersion().getTag()+"-V:"+_dealerInfo.getVersion().getMajorVersion()+"."+_dealerInfo.getVersion().getMinorVersion()+"."+_dealerInfo.getVersion().getBuildVersion()+"."+_dealerInfo.getVersion().getFixVersion()+"【initData-0】,";
                } else {
                    initData += "【initData-0】,";
                }
            } else {
                // A successful DealerInfo.init guarantees a non-null version, so these reads are
                // safe in this branch.
                initData += _dealerInfo.getVersion().getTag()+"-V:"+_dealerInfo.getVersion().getMajorVersion()+"."+_dealerInfo.getVersion().getMinorVersion()+"."+_dealerInfo.getVersion().getBuildVersion()+"."+_dealerInfo.getVersion().getFixVersion()+"【initData-1】,";
            }
        }
        // 上报组件初始化数据
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(10005,initData);
        _m_bIsInit = true;
        return _retInit;
    }

    public _AMJSDK_Common_BasicVersion getComponentVersion(String _componentTag) {
        // Only the common library tag ignores letter case; component tags below must match
        // exactly.
        if(_componentTag.equalsIgnoreCase("MJSDK_Common")) {
            return MJSDK_Common_Version.getInstance();
        }
        for(int count = 0; count < _m_lComponentDealer.size(); count++) {
            MJSDK_ComponentDealerInfo _ccInfo = _m_lComponentDealer.get(count);
            // Components whose init failed have no version and can never be found here.
            if( _ccInfo == null || _ccInfo.getVersion() == null) {
                continue;
            }
            if(_ccInfo.getVersion().getTag().equals(_componentTag)) {
                return _ccInfo.getVersion();
            }
        }
        String errMsg = "项目未集成组件, _componentTag=" + _componentTag;
        // Reports step code 10004 on every miss, including for components that were discovered but
        // failed init.
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(10004, errMsg);
        return null;
    }

    /**
     * Stops at the first component whose pre-create step returns false; components after it are
     * not called.
     */
    public boolean dealPreActivityCreate() {
        if(!_m_bIsInit) {
            Log.e(TAG, "Deal dealPreActivityInit when MJSDK_ComponentMgr is Not inited!");
            return false;
        }

        for (int i = 0; i < _m_lComponentDealer.size(); i++) {
            MJSDK_ComponentDealerInfo _dealerInfo = _m_lComponentDealer.get(i);
            if (_dealerInfo == null) {
                continue;
            }

            if (false == _dealerInfo.getDealer().initPreActivityCreate()) {
                Log.i(TAG, "Class [" + _dealerInfo.getDealer().getClass() + "] initPreActivityInit fail!!");
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as dealPreActivityCreate: it requires init first and stops at the first failure
     * without calling the remaining components.
     */
    public boolean dealAfterActivityCreate() {
        if(!_m_bIsInit) {
            Log.e(TAG, "Deal dealAfterActivityInit when MJSDK_ComponentMgr is Not inited!");
            return false;
        }

        for (int i = 0; i < _m_lComponentDealer.size(); i++) {
            MJSDK_ComponentDealerInfo _dealerInfo = _m_lComponentDealer.get(i);
            if (_dealerInfo == null) {
                continue;
            }

            if (false == _dealerInfo.getDealer().afterActivityCreate()) {
                Log.i(TAG, "Class [" + _dealerInfo.getDealer().getClass() + "] afterActivityInit fail!!");
                return false;
            }
        }
        return true;
    }

    private static final String TAG = "MJSDK_ComponentMgr";
}
