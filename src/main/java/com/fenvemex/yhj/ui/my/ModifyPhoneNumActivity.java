/*
 * Drives a two-step screen for changing the bound phone number: first request a verification code
 * for the entered number, then submit the number and code to the presenter. The presenter answers
 * through sendCodeSuccess, which starts a 60-second countdown on the send view, and through
 * onBingdingChangePhoneSuccess, which opens SetNewPhoneActivity and closes this screen. initView
 * also registers an UpdatePhoneRegister receiver for a fixed action. onDestroy cancels the
 * countdown and unregisters that receiver, so the timer and receiver fields are the state these
 * callbacks share.
 */
package com.fenvemex.yhj.ui.my;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.me.BingdingChangePhonePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.view.my.IBingdingChangePhoneView;

public class ModifyPhoneNumActivity extends BaseActivity<BingdingChangePhonePresenter> implements IBingdingChangePhoneView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_next)
    Button tvNext;
    /**
     * Null until initView runs; onDestroy checks for null first, so a destroy before initView
     * skips the unregister call.
     */
    private UpdatePhoneRegister register;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    public void initView() {
        initTitle();
        // The title bar and the status bar use the same dark colour resource.
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
        tvTitle.setText(getResources().getString(R.string.change_phone));
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);

        //定义广播接收对象
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.update.phone");
        // The receiver is kept in a field so onDestroy can unregister this same instance. It
        // listens only for the "com.fenvemex.yhj.update.phone" action.
        register = new UpdatePhoneRegister(this);
        registerReceiver(register, filter);
    }

    @Override
    public BingdingChangePhonePresenter onBindPresenter() {
        return new BingdingChangePhonePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler; onViewClicked reads etPhone and
        // etCode, so they must be bound before any click arrives.
        ButterKnife.bind(this);
    }

    /**
     * Holds the running countdown; at most one exists because sendCodeSuccess cancels any earlier
     * one before it creates a new timer.
     */
    CountDownTimer timer;

    @OnClick({R.id.tv_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The number is not trimmed, so input made only of spaces passes the emptiness
                // check and is sent as entered.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                getPresenter().sendCode(phone);
                break;
            case R.id.tv_next:
                String phone1 = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getString(R.string.input_code));
                    return;
                }
                // Only non-empty fields reach the presenter; each failed check shows a toast and
                // returns without sending a request.
                getPresenter().onBingdingChangePhone(phone1, code);
                break;

        }
    }

    @Override
    public void sendCodeSuccess(Object data) {
        ToastUtils.showShort(getString(R.string.send_success));
        // Disabling the view stops further send-code clicks until onFinish enables it again.
        tvSendCode.setEnabled(false);
        // Cancelling first keeps an older timer from writing over the new countdown text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the value: with 45500 ms left the label reads "45S".
                tvSendCode.setText(millisUntilFinished / 1000L + "S");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText(getString(R.string.send_code));
            }
        };
        timer.start();
    }

    @Override
    public void onBingdingChangePhoneSuccess(Object data) {
        // finish() takes this screen off the back stack, so going back from SetNewPhoneActivity
        // does not return here.
        startActivity(new Intent(mContext, SetNewPhoneActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the view after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (register != null) {
            unregisterReceiver(register);
        }
    }


}
