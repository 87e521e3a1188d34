package com.talvilin.sdk_common_lib.MJSDK_ComponentMgr;

import android.app.Activity;

import com.talvilin.sdk_common_lib.MJSDK_Common.MJSDK_ComponentVersion;

/**
 * 组件初始化接口
 */
public interface _IMJSDK_ComponentInitDealer {
    // 初始化组件
    MJSDK_ComponentVersion init(Activity _mainActivity);

    // 在Activity onCreate前处理初始化
    boolean initPreActivityCreate();

    // 在Activity onCreate后处理初始化
    boolean afterActivityCreate();
}
