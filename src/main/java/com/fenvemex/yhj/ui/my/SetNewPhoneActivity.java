/*
 * Lets the user change the account phone number in two steps: ask for a code for the new number,
 * then submit the number with that code. Clicks on the send and submit buttons are checked for
 * empty fields and passed to SetNewPhonePresenter, which answers through sendCodeSuccess and
 * onSetNewPhoneSuccess. A successful send disables the send button for a 60 second countdown. A
 * successful change opens LoginActivity and closes this screen.
 */
package com.fenvemex.yhj.ui.my;

import android.content.Intent;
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
import com.fenvemex.yhj.presenter.me.SetNewPhonePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.my.ISetNewPhoneView;

//设置新手机号
public class SetNewPhoneActivity extends BaseActivity<SetNewPhonePresenter> implements ISetNewPhoneView {

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Countdown for the resend button, kept here so that a new send or onDestroy can cancel the
     * running one.
     */
    CountDownTimer timer;

    @Override
    public SetNewPhonePresenter onBindPresenter() {
        return new SetNewPhonePresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
        tvTitle.setText(getResources().getString(R.string.setting_new_phone));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_phone;
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code://发送验证码
                String phone = etNewPhone.getText().toString();
                // With an empty phone field a toast is shown and the presenter is not called.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                getPresenter().sendCode(phone);
                break;
            case R.id.tv_submit://提交
                String newPhone = etNewPhone.getText().toString();
                // Submit checks the phone first and then the code, and stops at the first empty
                // field, so one click shows at most one toast.
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getString(R.string.input_code));
                    return;
                }
                getPresenter().onSetNewPhone(newPhone, code);
                break;
        }
    }

    @Override
    public void sendCodeSuccess(Object o) {
        ToastUtils.showShort(getString(R.string.send_success));
        tvSendCode.setEnabled(false);

        // Any earlier timer is cancelled first, so two countdowns never write to the same button.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Runs 60 000 ms in total and ticks every 1000 ms; with 45 300 ms left, onTick shows 45300
        // / 1000 = 45 as "45S".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "S");

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and gets its send_code
                // label back.
                tvSendCode.setEnabled(true);
                tvSendCode.setText(getString(R.string.send_code));
            }
        };
        timer.start();
    }

    @Override
    public void onSetNewPhoneSuccess(Object o) {
        ToastUtil.show(getApplicationContext(), getResources().getString(R.string.change_phone_success));
        Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("type",10);
        startActivity(intent);
        // finish takes this screen off the back stack, so Back from the login screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from touching views after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
