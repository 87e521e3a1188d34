/*
 * Version record for the Unity bridge: callers give only the four numbers, and the fixed tag makes
 * the printed header "MJSDK_Unity_Version=".
 */
package com.talvilin.mjsdk_unity;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;

/**
 * Unity Lib version, found by MJSDK.getComponentVersion("MJSDK_Unity")
 */
public class MJSDK_Unity_Version extends MJSDK_ComponentVersion {
    public MJSDK_Unity_Version(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        super("MJSDK_Unity", _majorVersion, _minorVersion, _buildVersion, _fixVersion);
    }
}
