/*
 * Phone binding step of a WeChat login. onViewClicked checks the phone before asking
 * BindWxLoginPresenter for a code. Before sending phone, code, the "openid" extra and "1" to
 * onBindWxLogin, it checks the agreement, phone and code. A sent code starts
 * RegisterActivity.countDown on tvSendCode. A successful bind goes through keepSession, which
 * writes the MyApplication session values and opens MainActivity. timer is cancelled in onDestroy.
 */
package com.fenvemex.yhj.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.modle.WxBindLoginBean;
import com.fenvemex.yhj.presenter.login.BindWxLoginPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.WebViewActivity;
import com.fenvemex.yhj.view.login.IBindWxLoginView;

/**
 * WeChat login for an open id that has no account yet: binding a phone (SMS code_type "5") logs in.
 * Started by WXEntryActivity with the extra "openid".
 */
public class WxBindPhoneActivity extends BaseActivity<BindWxLoginPresenter> implements IBindWxLoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ll_input_code)
    LinearLayout llInputCode;
    @BindView(R.id.checkbox_agreement)
    CheckBox checkboxAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_bind_phone;
    }

    @Override
    public BindWxLoginPresenter onBindPresenter() {
        return new BindWxLoginPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("绑定手机号");
    }

    /**
     * A click on checkbox_agreement matches no case and only toggles the box itself; its state is
     * read when tv_login is tapped.
     */
    @OnClick({R.id.tv_send_code, R.id.checkbox_agreement, R.id.tv_agreement, R.id.tv_login})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                    return;
                }
                getPresenter().onSendCode(phone);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("id", 6));
                break;
            case R.id.tv_login:
                String code = etCode.getText().toString().trim();
                // The first failing check wins: an unchecked agreement is reported before an empty
                // phone or code.
                if (!checkboxAgreement.isChecked()) {
                    ToastUtils.showShort("需要同意协议");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.input_phone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getString(R.string.input_code));
                } else {
                    // getStringExtra returns null when "openid" is missing, and that null is what
                    // the presenter receives.
                    getPresenter().onBindWxLogin(phone, code, getIntent().getStringExtra("openid"), "1");
                }
                break;
        }
    }

    @Override
    public void onSendCodeSuccess(Object o) {
        ToastUtils.showShort("发送验证码成功");
        // Passing the old timer lets countDown cancel it, so a resend restarts the full minute.
        timer = RegisterActivity.countDown(tvSendCode, timer);
    }

    @Override
    public void onBindWxLoginSuccess(Object o) {
        // The cast fails with ClassCastException unless the presenter delivers a WxBindLoginBean;
        // keepSession takes it as its LoginModle supertype.
        keepSession(this, (WxBindLoginBean) o);
    }

    /**
     * Keeps the session exactly as LoginActivity.loginSuccess does, then returns to the main
     * screen, closing the login screens above it.
     */
    public static void keepSession(Activity activity, LoginModle modle) {
        // All eight session values, the access token last, are written before MainActivity is
        // started.
        MyApplication.setUId(modle.getId());
        MyApplication.setNickname(modle.getNickname());
        MyApplication.setMobile(modle.getMobile());
        MyApplication.setSex(modle.getSex());
        MyApplication.setBirthday(modle.getBirthday());
        MyApplication.setEmail(modle.getEmail());
        MyApplication.setAvatar(modle.getAvatar());
        MyApplication.setAccess_token(modle.getAccess_token());
        // With SINGLE_TOP added, an existing MainActivity is kept and gets onNewIntent instead of
        // being recreated.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Also finishes the calling activity, even when it is not above MainActivity in the task.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer writes to tvSendCode after destruction.
        if (timer != null) timer.cancel();
    }
}
