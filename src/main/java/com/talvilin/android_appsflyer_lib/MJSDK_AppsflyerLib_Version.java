/*
 * Version record for the AppsFlyer component: callers give only the four numbers, and the tag is
 * fixed so lookups and the printed header agree.
 */
package com.talvilin.android_appsflyer_lib;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;

/**
 * Appsflyer Lib version, found by MJSDK.getComponentVersion("MJSDK_Appsflyer")
 */
public class MJSDK_AppsflyerLib_Version extends MJSDK_ComponentVersion {
    public MJSDK_AppsflyerLib_Version(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        super("MJSDK_Appsflyer", _majorVersion, _minorVersion, _buildVersion, _fixVersion);
    }
}
