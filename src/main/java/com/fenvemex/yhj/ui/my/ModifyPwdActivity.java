/*
 * Collects a phone number, a verification code and a new password entered twice, and hands them to
 * ModifyPwdPresenter to change the password. A send-code click asks the presenter for a code. On
 * sendCodeSuccess, a 60-second CountDownTimer disables the send view, shows the seconds left and
 * then restores its label. A submit click checks each field in order and stops at the first empty
 * one with a toast; onModifyPwdSuccess shows a confirmation and closes the screen. The timer field
 * is shared by the success callback and onDestroy, which cancels it.
 */
package com.fenvemex.yhj.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.me.ModifyPwdPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.view.my.IModifyPwdView;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements IModifyPwdView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView() {
        initTitle();
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
        tvTitle.setText(getResources().getString(R.string.modify_pwd));
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);
    }

    @Override
    public ModifyPwdPresenter onBindPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the click handler and the callbacks read the bound
        // fields.
        ButterKnife.bind(this);
    }

    CountDownTimer timer;

    @OnClick({R.id.tv_submit, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Unlike the submit branch, this value is not trimmed, so a number made only of
                // spaces passes here but is rejected on submit.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                getPresenter().sendCode(phone);

                break;
            case R.id.tv_submit:
                // Fields are checked in screen order: phone, code, new password, repeated
                // password. The first empty one decides which toast appears.
                String phone1 = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_code));
                    return;
                }
                String pwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_new_pwd));
                    return;
                }
                String pwdAgain = etNewPwdAgain.getText().toString().trim();
                if (TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_new_pwd_again));
                    return;
                }

                // This method does not compare the two passwords; both go to the presenter
                // trimmed, as entered.
                getPresenter().onModifyPwd(phone1, code, pwd, pwdAgain);

                break;
        }
    }

    @Override
    public void sendCodeSuccess(Object data) {
        ToastUtils.showShort(getString(R.string.send_success));
        // Stays disabled until onFinish, which blocks repeat requests during the countdown.
        tvSendCode.setEnabled(false);
        // Any running timer is cancelled first, so two countdowns never update the same view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: with 12900 ms left the label reads "12S".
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
    public void onModifyPwdSuccess(Object data) {
        ToastUtils.showShort(getResources().getString(R.string.change_pwd_success));
        // The toast is shown before finish, and closing the screen returns the user to the
        // previous one.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from updating the view after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
