/*
 * Integer error codes passed to commitFail and MJSDK.onSDKError. Five-digit values cover init
 * failures such as the common-library version check, and six-digit values cover login, event and
 * share failures.
 */
package com.talvilin.android_facebook_lib;

public class MJSDK_FacebookLibError {
    // 初始化相关错误
    public static final int C_Unity_ComponentVersionErr = 10002;       // 底层版本号错误
    public static final int C_Unity_JsonErr = 10100;                   // json解析失败
    public static final int C_Unity_ParmErr = 10102;                   // 输入参数错误

    public static final int C_Get_User_Info_Fail = 100002;             // 同意\取消 登录
    public static final int C_Purchase_Event_Fail = 100003;            // 充值 发生错误
    public static final int C_Custom_Event_Fail = 100004;              // 自定义事件 发生错误
    public static final int C_Share_Fail = 100005;                     // 分享 发生错误
}
