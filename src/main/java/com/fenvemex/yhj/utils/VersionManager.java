/*
 * Reads this package's installed versionName from the PackageManager and returns an empty string
 * if the lookup throws NameNotFoundException.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionManager {

    /**
     * 当前安装的版本名，如 1.2.3
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
