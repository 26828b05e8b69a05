/*
 * Sets the status bar colour from a colour resource and picks dark or light icons; the icon choice
 * is applied only on Android 6.0 and later.
 */
package com.fenvemex.yhj.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色（颜色资源），darkIcons 为 true 时使用深色图标文字
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorRes) {
        setColor(activity, ContextCompat.getColor(activity, colorRes), darkIcons);
    }

    static void setColor(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the colour only shows while the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; all other visibility flags are kept.
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
