/*
 * Short and long toasts. show uses the application context of the Context it is given, and the
 * other two use MyApplication.getContext(). Toasts need a thread with a Looper, normally the main
 * thread.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenvemex.yhj.app.MyApplication;

/**
 * 吐司提示；不带 Context 的方法使用 Application
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
