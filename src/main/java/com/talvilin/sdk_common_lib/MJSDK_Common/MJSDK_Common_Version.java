/*
 * Supplies the common library's own version object as an eagerly created singleton. Its tag and
 * four-part number are passed to the component version base.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

/**
 * SDK公版使用版本信息
 */
public class MJSDK_Common_Version extends MJSDK_ComponentVersion {
    private static MJSDK_Common_Version _g_instance = new MJSDK_Common_Version();
    public static MJSDK_Common_Version getInstance() {
        if( _g_instance == null) {
            _g_instance = new MJSDK_Common_Version();
        }
        return  _g_instance;
    }
    public MJSDK_Common_Version() {
        // The tag "MJSDK_Common" is the one that getComponentVersion matches without regard to
        // letter case.
        super("MJSDK_Common", 0, 2, 2, 3);
    }

    @Override
    protected String getPrintHeader() {
        return "MJSDK Common Version: ";
    }
}
