/*
 * Holds a four-part version (major, minor, build, fix) and can print it. It can also test it
 * against a required minimum. judgeVersionIsEnough uses that test and, on failure, logs and
 * reports both versions. Each subclass supplies the header used when printing and reporting.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

public abstract class _AMJSDK_Common_BasicVersion {
    private int _m_iMajorVersion = 0; //主版本号
    private int _m_iMinorVersion = 0; //次版本号
    private int _m_iBuildVersion = 0; //编译版本号
    private int _m_iFixVersion = 0;   //修复版本号
    /**
     * The parts are fixed at construction; there are no setters.
     */
    public _AMJSDK_Common_BasicVersion(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        _m_iMajorVersion = _majorVersion;
        _m_iMinorVersion = _minorVersion;
        _m_iBuildVersion = _buildVersion;
        _m_iFixVersion   = _fixVersion;
    }

    public int getMajorVersion() {
        return _m_iMajorVersion;
    }
    public int getMinorVersion() {
        return _m_iMinorVersion;
    }
    public int getBuildVersion() {
        return _m_iBuildVersion;
    }
    public int getFixVersion() {
        return _m_iFixVersion;
    }

    public void printVersion() {
        System.out.println(getPrintHeader() + _m_iMajorVersion + "." + _m_iMinorVersion + "." + _m_iBuildVersion + "." + _m_iFixVersion);
    }

    /**
     * Compares part by part in order: the first part that differs decides. Reports nothing.
     */
    public boolean isVersionEnough(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        // 主版本号可以相等，若版本号低则不通过
        return (_m_iMajorVersion != _majorVersion) ? (_m_iMajorVersion > _majorVersion)
            : (_m_iMinorVersion != _minorVersion) ? (_m_iMinorVersion > _minorVersion)
            : (_m_iBuildVersion != _buildVersion) ? (_m_iBuildVersion > _buildVersion)
            : (_m_iFixVersion >= _fixVersion);
    }

    public boolean judgeVersionIsEnough(int _majorVersion, int _minorVersion, int _buildVersion, int _fixVersion) {
        if(isVersionEnough(_majorVersion, _minorVersion, _buildVersion, _fixVersion)) {
            return true;
        }
        String targetVersion = _majorVersion + "." + _minorVersion + "." + _buildVersion + "." + _fixVersion;
        String curVersion = _m_iMajorVersion + "." + _m_iMinorVersion + "." + _m_iBuildVersion + "." + _m_iFixVersion;

        AppLog.e(TAG, "组件依赖版本错误, getPrintHeader()="+getPrintHeader()+", targetVersion="+targetVersion+", curVersion="+curVersion);
        MJSDK_PhpapiCommonLib_trace_sdkStep.getInstance().sdkStepReport(10003,"组件依赖版本错误, getPrintHeader()="+getPrintHeader()+", targetVersion="+targetVersion+", curVersion="+curVersion);
        return false;
    }

    protected abstract String getPrintHeader();

    /**
     * Passed to AppLog, so the logged tag becomes "MJSDK_ANDROID__AMJSDK_Common_BasicVersion".
     */
    public static final String TAG = "_AMJSDK_Common_BasicVersion"; //LogTag
}
