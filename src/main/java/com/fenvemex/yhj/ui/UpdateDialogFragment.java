/*
 * Shows an app update prompt as a dialog fragment. getInstance packs the version text, release
 * notes, a close flag and the update type into arguments, and onCreate reads them back.
 * onCreateDialog builds a dialog that neither Back nor an outside tap can close; it shows the
 * cancel button for type 1 and hides it for type 2. Tapping confirm calls the registered
 * OnCommitClickListener and turns the button into a progress label that setProgress keeps
 * updating. setCommitClickListener therefore has to be called before the user taps confirm.
 */
package com.fenvemex.yhj.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvemex.yhj.R;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    private String version;
    private String content;
    private boolean isClose;
    private OnCommitClickListener commitClickListener;
    private TextView sure;
    private TextView cancel;
    private int upDateType;

    /**
     * The values travel in the arguments Bundle rather than in fields, so they are restored when
     * the fragment is recreated.
     */
    public static UpdateDialogFragment getInstance(String version, String content, boolean isClose, int upDateType) {
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("content", content);
        bundle.putBoolean("isClose", isClose);
        bundle.putInt("upDateType", upDateType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on the host activity's window while the prompt is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getArguments();
        if (bundle != null) {
            version = bundle.getString("version");
            content = bundle.getString("content");
            isClose = bundle.getBoolean("isClose");
            upDateType = bundle.getInt("upDateType");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // initView assigns sure and cancel, so it must run before the update-type check below uses
        // cancel.
        dialog.setContentView(initView());
        // Returning true for the back key consumes it and keeps the prompt open; every other key
        // passes through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Any other type value leaves cancel at the layout's own visibility.
        if (upDateType == 1) {
            cancel.setVisibility(View.VISIBLE);
        } else if (upDateType == 2) {
            cancel.setVisibility(View.GONE);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = this.getDialog().getWindow();
        // The width is 80 percent of the screen width, e.g. a 1080 px screen gives 864 px; the
        // height wraps the content.
        window.setLayout((int) (metrics.widthPixels * (0.8)), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getDialog().getWindow().setGravity(Gravity.CENTER);
    }


    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        TextView mTvNewVersion = view.findViewById(R.id.tv_new_version);
        // new_version is a format string that receives the version text.
        mTvNewVersion.setText(String.format(getString(R.string.new_version), version));
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        mTvContent.setText(content);
        sure = view.findViewById(R.id.mTvSure);
        sure.setOnClickListener(this);
        cancel = view.findViewById(R.id.mTvCancel);
        cancel.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvCancel:
                dismiss();
                break;
            case R.id.mTvSure:
                // Without a listener the tap does nothing and the button stays enabled. With one,
                // the button is disabled so the update cannot be started twice.
                if (commitClickListener != null) {
                    commitClickListener.onCommitClick();
                    sure.setEnabled(false);
                    sure.setText("正在更新...");
                }
                break;
            default:
                break;
        }
    }

    public void setCommitClickListener(OnCommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Any exception thrown while showing is caught and dropped, so a failed show leaves no
        // dialog and reports no error.
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {

        }
    }

    public void setProgress(int progress) {
        // sure is null until initView has run, so progress reported before the dialog exists is
        // ignored; a value of 45 shows 正在更新...45%.
        if (sure != null) {
            sure.setText("正在更新..." + progress + "%");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
