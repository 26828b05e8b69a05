/*
 * Asks the user to confirm clearing the search history. Cancel only dismisses the dialog. Confirm
 * calls SearchActivity.clearHistory and then dismisses, but only when the three-argument
 * constructor was given a SearchActivity. With either of the other constructors, or with any other
 * activity, activity stays null and confirm just closes the dialog.
 */
package com.fenvemex.yhj.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvemex.yhj.R;

public class WarnDialog extends Dialog {
    /**
     * Set only by the three-argument constructor, and only when the host is a SearchActivity.
     */
    private SearchActivity activity;

    public WarnDialog(@NonNull Context context) {
        super(context);
    }

    public WarnDialog(@NonNull Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        if (activity instanceof SearchActivity) {
            this.activity = (SearchActivity) activity;
        }

    }

    protected WarnDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_dialog);
        TextView cancel = findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnDialog.this.dismiss();
            }
        });
        TextView confirm = findViewById(R.id.button_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers dialogs built without a SearchActivity, where confirm acts
                // like cancel.
                if (activity != null) {
                    activity.clearHistory();
                }
                WarnDialog.this.dismiss();
            }
        });
    }
}
