/*
 * Registration screen. onViewClicked validates the phone before asking RegisterPersenter for a
 * code. For registration it checks the agreement, phone, code and password before calling
 * register. The presenter answers through sendSuccess and registerSuccess. sendSuccess starts the
 * static countDown, which WxBindPhoneActivity reuses, and timer keeps the running countdown so a
 * resend restarts it and onDestroy cancels it.
 */
package com.fenvemex.yhj.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.login.RegisterPersenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.WebViewActivity;
import com.fenvemex.yhj.view.login.RegisterView;

/**
 * 注册: phone, SMS code (code_type "2") and a password. On success the user logs in on the login
 * screen this one was opened from.
 */
public class RegisterActivity extends BaseActivity<RegisterPersenter> implements RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox_agreement)
    CheckBox checkboxAgreement;
    /**
     * The only running countdown; null until the first successful send, then replaced on each one.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPersenter onBindPresenter() {
        return new RegisterPersenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("注册");
    }

    @OnClick({R.id.tv_send_code, R.id.tv_agreement, R.id.tv_register})
    public void onViewClicked(View view) {
        // Trimmed once for both cases; the password below is read untrimmed, so spaces around it
        // are kept.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                getPresenter().sendCode(phone);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("id", 6));
                break;
            case R.id.tv_register:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString();
                // Checks run in this order and stop at the first failure, so only one toast shows;
                // for example an empty phone with the box unchecked reports only the agreement.
                if (!checkboxAgreement.isChecked()) {
                    ToastUtils.showShort("需要同意协议");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getString(R.string.input_code));
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(getString(R.string.input_password));
                } else {
                    getPresenter().register(phone, code, pwd);
                }
                break;
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtils.showShort("发送验证码成功");
        timer = countDown(tvSendCode, timer);
    }

    /**
     * The 60 s "NS" countdown on a send-code view, as on the login screen; the running one is
     * cancelled first.
     */
    static CountDownTimer countDown(final TextView tvSendCode, CountDownTimer running) {
        // Cancelling first keeps two timers from writing to the same view.
        if (running != null) running.cancel();
        tvSendCode.setEnabled(false);
        // Ticks every 1000 ms for 60000 ms; integer division truncates, so 42500 ms left shows
        // "42S".
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Runs only when the full minute elapses; a cancelled timer never reaches this, so
                // the view stays disabled until a new timer or the screen ends.
                tvSendCode.setEnabled(true);
                tvSendCode.setText(R.string.send_code);
            }
        }.start();
    }

    @Override
    public void registerSuccess() {
        ToastUtils.showShort(getString(R.string.register_success));
        // No session is stored here; finish only closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so it no longer updates this activity's view
        // after destruction.
        if (timer != null) timer.cancel();
    }
}
