/*
 * Enum singleton that checks the storage read, storage write and phone-state permissions for an
 * Activity and, if any is missing, asks the system to grant all three at once.
 */
package com.fenvemex.yhj.update;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public enum PermissionUtils {
    INSTANCE;
    /**
     * The whole array goes to requestPermissions, so all three appear in the request even when
     * only one is missing.
     */
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 动态检查文件读写及读取手机状态权限，缺少时发起申请
     */
    public boolean verifyReadAndWritePermissions(@NonNull Activity activity, int permissionCode) {
        int readPermission = checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int phoneStatePermission = checkPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // False comes back right after the request; the user's answer arrives later in the
        // Activity's permission-result callback tagged with permissionCode.
        if (readPermission != PackageManager.PERMISSION_GRANTED ||
                writePermission != PackageManager.PERMISSION_GRANTED ||
                phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            // 缺少权限，去申请权限，系统会弹出权限许可对话框
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    permissionCode
            );
            return false;
        }
        return true;
    }

    /**
     * 动态检查权限
     */
    public int checkPermission(@NonNull Activity activity, @NonNull String permission) {
        // Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ActivityCompat.checkSelfPermission(activity, permission);
    }

}
