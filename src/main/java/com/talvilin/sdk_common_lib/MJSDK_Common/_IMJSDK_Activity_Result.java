/*
 * Events of the main activity that a component can receive; each listener in the list is called
 * once per event, in list order.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

import android.content.Intent;

/**
 * 需要主 Activity 回调的组件实现此接口，并加入 MJSDK_Activity_Result.activityResultObjs
 */
public interface _IMJSDK_Activity_Result {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
