/*
 * Reads and writes booleans, strings and ints, and removes keys, in one private preferences file
 * named by FILE_NAME. Each call fetches that file through sp(). Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：所有键值保存在同一个 SharedPreferences 文件中
 */
public class SharePrefUtil {
    private static final String FILE_NAME = "yhj_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key returns defValue, while a key stored as another type throws
     * ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
