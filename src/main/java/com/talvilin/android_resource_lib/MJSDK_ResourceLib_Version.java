package com.talvilin.android_resource_lib;

import com.talvilin.sdk_common_lib.MJSDK_Common.AppLog;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;
import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_PhpapiCommonLib_trace_sdkStep;

public class MJSDK_ResourceLib_Version extends MJSDK_ComponentVersion {
    public final static String TAG = "MJSDK_ResourceLib_Version";

    /** Resource Lib Version */
    public static int majorVersion = 0;
    public static int minorVersion = 1;
    public static int buildVersion = 0;
    public static int fixVersion = 1;

    /**
     * constructor
     */
    public MJSDK_ResourceLib_Version(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        super("MJSDK_Resource", _majorVersion, _minorVersion, _buildVersion, _fixVersion);
    }

    //====Version
    /**
     * Judge Resource Lib's version is enough or not
     *
     * @param _majorV - major version
     * @param _minorV - minor version
     * @param _buildV - build version
     * @param _fixV - fix version
     * @return judge result, true - enough, false - not enough
     */
    public static boolean judgeResourceVersionIsEnough(int _majorV, int _minorV, int _buildV, int _fixV) {
        // Same rule as every component version; the failure below is logged and reported here.
        if(new MJSDK_ResourceLib_Version(majorVersion, minorVersion, buildVersion, fixVersion).isVersionEnough(_majorV, _minorV, _buildV, _fixV)) {
            //enough
            return true;
        }
        else {
            //not enough, print judge error and return false
            String targetVersion = _majorV + "." + _minorV + "." + _buildV + "." + _fixV;
            String curVersion = majorVersion + "." + minorVersion + "." + buildVersion + "." + fixVersion;
            AppLog.e(TAG, "组件依赖版本错误, " + "getPrintHeader()=" + "MJSDK_Resource" + ", targetVersion=" + targetVersion + ", curVersion=" + curVersion);
            // A failed check is also sent as step report 10003, with the same text as the log
            // line.
            MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(10003, "组件依赖版本错误, " + "getPrintHeader()=" + "MJSDK_Resource" + ", targetVersion=" + targetVersion + ", curVersion=" + curVersion);
            return false;
        }
    }

    /**
     * Print Resource Lib Version
     */
    public static void printResourceLibVersion() {
        // Prints through System.out rather than AppLog.
        System.out.println("MJSDK_Resource_Version=" + majorVersion + "." + minorVersion + "." + buildVersion + "." + fixVersion);
    }
}
