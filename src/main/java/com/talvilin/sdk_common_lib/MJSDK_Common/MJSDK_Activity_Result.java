/*
 * Fans activity callbacks out to listeners. Components register by adding themselves straight to
 * the public static list. Each static method then forwards one callback (permission result,
 * resume, activity result, destroy) to every entry, in insertion order.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用Activity Result子对象列表
 */
public class MJSDK_Activity_Result {
    /**
     * No duplicate check is made, so an object added twice receives every callback twice. Entries
     * are never removed by this class.
     */
    public static List<_IMJSDK_Activity_Result> activityResultObjs = new ArrayList<>();

     public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The size is read on each pass, so a listener appended during dispatch is also called in
        // the same round.
        for (int objCount = 0; objCount < activityResultObjs.size(); objCount++) {
            activityResultObjs.get(objCount).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onResume() {
        for (int objCount = 0; objCount < activityResultObjs.size(); objCount++) {
            activityResultObjs.get(objCount).onResume();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int objCount = 0; objCount < activityResultObjs.size(); objCount++) {
            activityResultObjs.get(objCount).onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onDestroy() {
        for (int objCount = 0; objCount < activityResultObjs.size(); objCount++) {
            activityResultObjs.get(objCount).onDestroy();
        }
    }
}
