/*
 * Adds a component tag to the four-part version kept by the base class; subclasses fix the tag,
 * which also heads the printed line.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

/**
 * 组件版本信息：组件标签加四段版本号
 */
public class MJSDK_ComponentVersion extends _AMJSDK_Common_BasicVersion {
    private String _m_sTag; // 组件标签, getComponentVersion 按它查找
    public MJSDK_ComponentVersion(String _tag, int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        // The four numbers pass to the base class unchanged, in major, minor, build, fix order.
        super(_majorVersion, _minorVersion, _buildVersion, _fixVersion);
        _m_sTag = _tag;
    }

    public String getTag() {
        return _m_sTag;
    }

    // e.g. "MJSDK_Resource_Version=" for the tag "MJSDK_Resource"
    @Override
    protected String getPrintHeader() {
        return _m_sTag + "_Version=";
    }
}
