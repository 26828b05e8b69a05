/*
 * Runs a password reset screen: the user enters a phone number, requests a verification code, then
 * enters the code and a new password twice. Clicks validate the fields and hand them to
 * ChangePwdPresenter, which reports back through sendSuccess and changeSuccess. A sixty-second
 * CountDownTimer held in timer blocks a repeat code request. afterTextChanged runs on every edit
 * of the four fields and keeps the next and send-code buttons enabled only when their inputs are
 * filled.
 */
package com.fenvemex.yhj.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.login.ChangePwdPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.login.ChangPwdView;

/**
 * 忘记密码/修改密码
 */
public class ChangePwdActivity
	extends BaseActivity<ChangePwdPresenter>
	implements ChangPwdView, TextWatcher {

	private static final String TAG = "ChangePwdActivity";

	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.tv_send_code)
	TextView tvSendCode;
	@BindView(R.id.et_set_new_pwd)
	EditText etSetNewPwd;
	@BindView(R.id.et_set_new_pwd_again)
	EditText etSetNewPwdAgain;
	@BindView(R.id.tv_next)
	TextView tvNext;
	/**
	 * Non-null while a code countdown runs; afterTextChanged reads it to keep tvSendCode disabled,
	 * and onFinish sets it back to null.
	 */
	private CountDownTimer timer;

	@Override
	public void initView() {

		initTitle();
		titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
		tvTitle.setText(getResources().getString(R.string.find_pwd));
		tvTitle.setTextColor(getResources().getColor(R.color.white));
		StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);
		etPhone.addTextChangedListener(this);
		etCode.addTextChangedListener(this);
		etSetNewPwd.addTextChangedListener(this);
		etSetNewPwdAgain.addTextChangedListener(this);
	}

	@Override
	public ChangePwdPresenter onBindPresenter() {
		return new ChangePwdPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_pwd;
	}

	@OnClick({R.id.tv_send_code, R.id.tv_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_send_code: {
				// The phone is checked after trimming, so spaces alone count as empty, but the
				// untrimmed text is what gets sent.
				if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
					ToastUtils.showShort(getResources().getString(R.string.input_phone));
					return;
				}
				getPresenter().sendCode(etPhone.getText().toString());
				break;
			}
			case R.id.tv_next: {
				String newPwd = etSetNewPwd.getText().toString();
				String newPwdAgain = etSetNewPwdAgain.getText().toString();
				if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
					ToastUtils.showShort(getString(R.string.input_phone));
					return;
				}
				if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
					ToastUtils.showShort(getResources().getString(R.string.input_code));
					return;
				}
				// Only a mismatch is rejected here; the passwords are compared exactly, without
				// trimming.
				if (!newPwd.equals(newPwdAgain)) {
					ToastUtil.showShortToast("两次输入的密码不一致");
					return;
				}
				// Both password copies are passed on as typed, untrimmed.
				getPresenter().forgetPwd(etPhone.getText().toString(), etCode.getText().toString(), etSetNewPwd.getText().toString(),
					etSetNewPwdAgain.getText().toString());
				break;
			}
		}
	}

	@Override
	public void sendSuccess() {
		ToastUtils.showShort("发送成功");
		// Disabled before the countdown starts, so no second request can be made while it runs.
		tvSendCode.setEnabled(false);
		// Cancelling an older timer stops two countdowns from writing to tvSendCode at the same
		// time.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Sixty seconds with one-second ticks; the label shows whole seconds left, so 59000 ms
		// remaining gives 59S.
		timer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tvSendCode.setText(millisUntilFinished / 1000 + "S");
			}

			@Override
			public void onFinish() {
				// Cleared before the button is re-enabled, so afterTextChanged treats the
				// countdown as over.
				timer = null;
				tvSendCode.setEnabled(true);
				tvSendCode.setText("发送验证码");
			}
		};
		timer.start();
	}

	@Override
	public void changeSuccess() {
		ToastUtils.showShort("修改成功");
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled so no tick or finish callback touches the views after the activity is
		// destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Next needs all four fields non-empty; the text is not trimmed here, so spaces count as
		// content even though the click handler trims the phone and code.
		if (!TextUtils.isEmpty(etCode.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils
			.isEmpty(etSetNewPwd.getText().toString()) && !TextUtils.isEmpty(etSetNewPwdAgain.getText().toString())) {
			tvNext.setEnabled(true);
		} else {
			tvNext.setEnabled(false);
		}

		// Any edit re-enables tvSendCode while the phone field is non-empty, unless a countdown is
		// running.
		if (TextUtils.isEmpty(etPhone.getText().toString())) {
			tvSendCode.setEnabled(false);
		} else {
			tvSendCode.setEnabled(timer == null);
		}
	}
}
