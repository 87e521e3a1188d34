/*
 * Gates logging: each call puts "MJSDK_ANDROID_" before the given tag and writes to
 * android.util.Log only while the show flag is set. The flag is true until init reads the boolean
 * manifest meta-data under the key "SHOWLOG". The component manager calls init during its own
 * start-up, so messages logged earlier always print.
 */
package com.talvilin.sdk_common_lib.MJSDK_Common;

import android.content.Context;
import android.util.Log;

/**
 * 自定义日志工具
 */
public class AppLog {
    /*****************************************************
     * 是否输出日志
     ****************************************************/
    private static boolean IS_SHOW_LOG = true;
    public static final String TAG = "MJSDK_ANDROID_";
    public static final String SHOWLOG = "SHOWLOG";////AndroidManifest.xml是否显示日志的key

    /**
     * 根据配置文件设置是否开启日志
     * @param context
     */
    public static void init(Context context) {
        // The result of the meta-data lookup replaces the default of true.
        IS_SHOW_LOG = MJSDK_CommonMethod.getBooleanMetaDataValue(context, AppLog.SHOWLOG);
    }

    /*****************************************************
     * 日志输出函数定义
     ****************************************************/
    public static void i(String tag, String msg) {
        printLog_I(tag, msg);
    }
    private static void printLog_I(String tag, String msg) {
        // The tag is built even when logging is off; for example, tag "Pay" becomes
        // "MJSDK_ANDROID_Pay".
        String logTag = TAG + tag;
        if (IS_SHOW_LOG) {
            Log.i(logTag, msg);
        }
    }

    public static void e(String tag, String msg) {
        printLog_E(tag, msg);
    }
    private static void printLog_E(String tag, String msg) {
        String logTag = TAG + tag;
        if (IS_SHOW_LOG) {
            Log.e(logTag, msg);
        }
    }

    public static void w(String tag, String msg) {
        printLog_W(tag, msg);
    }
    private static void printLog_W(String tag, String msg) {
        String logTag = TAG + tag;
        if (IS_SHOW_LOG) {
            Log.w(logTag, msg);
        }
    }
}
