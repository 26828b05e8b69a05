package com.fenvemex.yhj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

import com.fenvemex.yhj.app.MyApplication;

public class AppUtils {

    /**
     * 已登录返回 true；未登录时提示先登录并返回 false
     */
    public static boolean isLogin(Context context) {
        if (isLogin2()) {
            return true;
        }
        ToastUtil.show(context, "请先登录");
        return false;
    }

    /**
     * 只判断是否已登录，不做提示
     */
    public static boolean isLogin2() {
        return MyApplication.getUId() != 0;
    }

    /**
     * 设置状态栏颜色（颜色值），浅色背景时使用深色图标
     */
    public static void setStatusBarColor(int color, Activity activity) {
        StatusBarUtil.setColor(activity, color, ColorUtils.calculateLuminance(color) > 0.5);
    }

    /**
     * 把服务器返回的正文 html 包成完整页面，图片按屏幕宽度显示
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    public static void openKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
