/*
 * A styled dialog with a title, body text and two buttons, filled from the constructor values when
 * Dialog first creates it. The positive button runs only the caller's listener, so that listener
 * has to dismiss the dialog itself if the dialog should close. The negative button dismisses the
 * dialog and, when the constructing Context is an Activity, also finishes that Activity.
 */
package com.fenvemex.yhj.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvemex.yhj.R;

/**
 * 标题、正文与两个按钮的提示框。确认按钮执行调用方的监听；取消按钮关闭对话框并离开当前页面。
 */
public class CustomDialog extends Dialog {
    private final String title;
    private final String content;
    private final String positiveText;
    private final View.OnClickListener positiveListener;
    private final String negativeText;
    /**
     * Kept so that the negative button can finish the page.
     */
    private final Context host;

    public CustomDialog(Context context, String title, String content, String positiveText,
                        View.OnClickListener positiveListener, String negativeText) {
        super(context, R.style.custom_dialog);
        this.host = context;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView positive = findViewById(R.id.dialog_positive);
        positive.setText(positiveText);
        positive.setOnClickListener(positiveListener);
        TextView negative = findViewById(R.id.dialog_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> {
            dismiss();
            if (host instanceof Activity) {
                ((Activity) host).finish();
            }
        });
    }

    /**
     * 屏蔽返回键
     */
    public void setCanotBackPress() {
        // Returning true for the back key consumes both its down and up events, so back neither
        // cancels the dialog nor reaches the page; every other key passes on.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
