/*
 * Colours the status bar from a colour resource and switches its icons and text to the light
 * variant.
 */
package com.fenvemex.yhj.utils;

import android.app.Activity;

public class StatusBarColorManager {

    /**
     * 深色标题栏页面：状态栏与标题栏同色，图标文字为浅色
     */
    public static void onChangeStatuBarColor(Activity activity, int colorRes) {
        StatusBarUtil.setStatusBarMode(activity, false, colorRes);
    }
}
