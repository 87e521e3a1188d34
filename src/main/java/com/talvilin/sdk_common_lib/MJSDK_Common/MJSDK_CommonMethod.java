package com.talvilin.sdk_common_lib.MJSDK_Common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 公共方法：读取 AndroidManifest.xml 中 application 的 meta-data
 */
public class MJSDK_CommonMethod {
    /**
     * Returns the value as text, or null when the key is missing.
     */
    public static String getMetaDataValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Returns false when the key is missing.
     */
    public static boolean getBooleanMetaDataValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        return metaData != null && metaData.getBoolean(key);
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
