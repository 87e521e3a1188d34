/*
 * Version record for the Facebook component: callers give only the four numbers, and the fixed tag
 * makes the printed header "MJSDK_Facebook_Version=".
 */
package com.talvilin.android_facebook_lib;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;

/**
 * Facebook Lib version, found by MJSDK.getComponentVersion("MJSDK_Facebook")
 */
public class MJSDK_FacebookLib_Version extends MJSDK_ComponentVersion {
    public MJSDK_FacebookLib_Version(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        super("MJSDK_Facebook", _majorVersion, _minorVersion, _buildVersion, _fixVersion);
    }
}
