/*
 * Runs the login screen in one of two modes held in loginModle: 1 for phone number plus SMS code,
 * 2 for username plus password. Tapping a mode header swaps the visible input rows and reruns
 * afterTextChanged, which enables the login button only when that mode's two fields are filled.
 * The click handler also sends a WeChat auth request, requests codes, opens linked screens and
 * hands credentials to LoginPresenter. loginSuccess stores the returned profile in MyApplication
 * and leaves according to the type extra, while a sixty-second timer blocks repeat code requests.
 */
package com.fenvemex.yhj.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.presenter.login.LoginPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.WebViewActivity;
import com.fenvemex.yhj.view.login.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity
	extends BaseActivity<LoginPresenter>
	implements LoginView, TextWatcher {

	private static final String TAG = "LoginActivity";

	@BindView(R.id.tv_send_code)
	TextView tvSendCode;
	@BindView(R.id.tv_register)
	TextView tvRegister;
	@BindView(R.id.iv_phone_login)
	ImageView ivPhoneLogin;
	@BindView(R.id.ll_phone_login)
	LinearLayout llPhoneLogin;
	@BindView(R.id.iv_username_login)
	ImageView ivUsernameLogin;
	@BindView(R.id.ll_username_login)
	LinearLayout llUsernameLogin;
	@BindView(R.id.rl_input_phone)
	RelativeLayout rlInputPhone;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.ll_input_code)
	LinearLayout llInputCode;
	@BindView(R.id.tv_login)
	TextView tvLogin;
	@BindView(R.id.tv_forget_pwd)
	TextView tvForgetPwd;
	@BindView(R.id.checkbox_agreement)
	CheckBox checkboxAgreement;
	@BindView(R.id.tv_agreement)
	TextView tvAgreement;
	/**
	 * Non-null while the code countdown runs; afterTextChanged keeps tvSendCode disabled until
	 * onFinish clears it.
	 */
	private CountDownTimer timer;
	@BindView(R.id.rl_input_username)
	RelativeLayout rlInputUsername;
	@BindView(R.id.et_username)
	EditText etUsername;
	@BindView(R.id.ll_input_pwd)
	LinearLayout llInputPwd;
	@BindView(R.id.et_pwd)
	EditText etPwd;

	/**
	 * 1 selects phone and code login, 2 username and password; it starts at 1 and is read by
	 * afterTextChanged and the login click.
	 */
	private int loginModle = 1;
	private int type; //跳转类型

	@Override
	public void initView() {
		// Read once from the starting intent with default 0; loginSuccess branches on it.
		type = getIntent().getIntExtra("type", 0);

		etCode.addTextChangedListener(this);
		etPhone.addTextChangedListener(this);
		etPwd.addTextChangedListener(this);
		etUsername.addTextChangedListener(this);

		// The agreement box starts checked, so login is allowed unless the user unchecks it.
		checkboxAgreement.setChecked(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initImmersionBar() {
		ImmersionBar.with(this)
			.keyboardEnable(false)
			.statusBarDarkFont(false)
			.navigationBarColor(R.color.colorPrimary)
			.init();
	}

	@Override
	public LoginPresenter onBindPresenter() {
		return new LoginPresenter(this);
	}

	@OnClick({R.id.ll_phone_login, R.id.ll_username_login, R.id.tv_send_code, R.id.tv_login, R.id.tv_agreement, R.id.tv_register, R.id
		.tv_forget_pwd, R.id.rl_wx_login})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_phone_login: {
				loginModle = 1;
				etCode.setHint(getString(R.string.input_code));
				rlInputPhone.setVisibility(View.VISIBLE);
				llInputCode.setVisibility(View.VISIBLE);
				ivPhoneLogin.setVisibility(View.VISIBLE);
				ivUsernameLogin.setVisibility(View.INVISIBLE);
				rlInputUsername.setVisibility(View.GONE);
				llInputPwd.setVisibility(View.GONE);
				// Called with null to recompute both buttons for the new mode; afterTextChanged
				// never reads its argument.
				afterTextChanged(null);
				break;
			}
			case R.id.ll_username_login: {
				loginModle = 2;
				etCode.setHint(getString(R.string.input_password));
				rlInputPhone.setVisibility(View.GONE);
				llInputCode.setVisibility(View.GONE);
				ivPhoneLogin.setVisibility(View.INVISIBLE);
				ivUsernameLogin.setVisibility(View.VISIBLE);
				rlInputUsername.setVisibility(View.VISIBLE);
				llInputPwd.setVisibility(View.VISIBLE);
				afterTextChanged(null);
				break;
			}
			case R.id.rl_wx_login:
				// The request goes through MyApplication.api and is skipped, with a toast, when
				// the WeChat client is not installed.
				if (!MyApplication.api.isWXAppInstalled()) {
					Toast.makeText(LoginActivity.this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
					return;
				}
				// A SendAuth request with scope snsapi_userinfo asks WeChat for user-info
				// authorization; WeChat returns the state value in its response.
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "app_wechat";
				MyApplication.api.sendReq(req);
				break;

			case R.id.tv_send_code: {
				// The phone text is sent untrimmed; afterTextChanged keeps this button disabled
				// while the phone field is empty.
				getPresenter().sendCode(etPhone.getText().toString());
				break;
			}

			case R.id.tv_login: {
				// The agreement check comes first, so with the box unchecked neither login call is
				// made.
				if (!checkboxAgreement.isChecked()) {
					ToastUtils.showShort("需要同意协议");
					return;
				}
				// Mode 1 sends phone and code; any other value sends username and password.
				if (loginModle == 1) {
					getPresenter().loginCode(etPhone.getText().toString(), etCode.getText().toString());
				} else {
					getPresenter().loginPwd(etUsername.getText().toString(), etPwd.getText().toString());
				}
				break;
			}

			case R.id.tv_forget_pwd: {
				startActivity(new Intent(LoginActivity.this, ChangePwdActivity.class));
				break;
			}

			case R.id.tv_agreement: {
				Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
				// The agreement opens in WebViewActivity with the int extra id set to 6.
				intent.putExtra("id", 6);
				startActivity(intent);
				break;
			}

			case R.id.tv_register: {
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				break;
			}
		}
	}

	@Override
	public void loginSuccess(LoginModle modle) {
		// The returned profile and access token are copied into MyApplication before the screen
		// closes, which every branch below does.
		MyApplication.setUId(modle.getId());
		MyApplication.setNickname(modle.getNickname());
		MyApplication.setMobile(modle.getMobile());
		MyApplication.setSex(modle.getSex());
		MyApplication.setBirthday(modle.getBirthday());
		MyApplication.setEmail(modle.getEmail());
		MyApplication.setAvatar(modle.getAvatar());
		MyApplication.setAccess_token(modle.getAccess_token());

		// The default 0 returns to MainActivity, closing the screens above it. Every value
		// finishes; 10 also sends a broadcast first, and 10000 also sets result 120.
		if (type == 0) {
			startActivity(new Intent(LoginActivity.this, MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			finish();
		} else if (type == 10) {
			sendBroadcast(new Intent("com.fenvemex.yhj.update.phone"));
			finish();
		} else if (type == 10000) {
			setResult(120);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void sendCodeSuccess() {
		ToastUtils.showShort("发送验证码成功");
		// Disabled before the countdown starts, so no second code request can be made while it
		// runs.
		tvSendCode.setEnabled(false);
		// Cancelling an older timer stops two countdowns from writing to the same label.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Sixty seconds with one-second ticks; 42000 ms remaining shows as 42S.
		timer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tvSendCode.setText(millisUntilFinished / 1000 + "S");
			}

			@Override
			public void onFinish() {
				// Cleared before re-enabling, so afterTextChanged sees no countdown running.
				timer = null;
				tvSendCode.setEnabled(true);
				tvSendCode.setText("发送验证码");
			}
		};
		timer.start();
	}

	/**
	 * Requests the user's platform info through UMShareAPI; the listener logs each outcome, and
	 * onComplete reads the auth and profile fields from the returned map by key.
	 */
	private void authorization(final SHARE_MEDIA share_media) {
		UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				Log.d(TAG, "onStart 授权开始");
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
				Log.d(TAG, "onComplete 授权完成");

				//第三方授权信息
				String uid = data.get("uid");
				String openId = data.get("openid");
				String unionId = data.get("unionid");
				String accessToken = data.get("access_token");
				String refreshToken = data.get("refresh_token");
				String expiresIn = data.get("expires_in");
				String name = data.get("name");
				String gender = data.get("gender");
				String iconurl = data.get("iconurl");
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				Log.d(TAG, "onError 授权失败");
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				Log.d(TAG, "onCancel 授权取消");
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled so no countdown callback touches the views after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onWxLoginSuccess(Object response) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Mode 1 checks the phone and code fields, mode 2 the username and password; the text is
		// not trimmed, so spaces count as filled.
		if (loginModle == 1) {
			if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString())) {
				tvLogin.setEnabled(true);
			} else {
				tvLogin.setEnabled(false);
			}
		} else {
			if (!TextUtils.isEmpty(etUsername.getText().toString()) && !TextUtils.isEmpty(etPwd.getText().toString())) {
				tvLogin.setEnabled(true);
			} else {
				tvLogin.setEnabled(false);
			}
		}

		// tvSendCode follows the phone field in both modes, and stays disabled while a countdown
		// runs.
		if (TextUtils.isEmpty(etPhone.getText().toString())) {
			tvSendCode.setEnabled(false);
		} else {
			tvSendCode.setEnabled(timer == null);
		}
	}
}
