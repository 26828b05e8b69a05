/*
 * Shows the account and security screen: a masked phone number, the WeChat binding state, and rows
 * for changing the phone number or password and for logging out. The binding state comes from the
 * personMsg request, which is sent from initView and again on each onResume, and is stored in
 * mIsBindWx. The WeChat row's click handler reads mIsBindWx to choose between the unbind
 * confirmation dialog and a WeChat authorisation request. Unbinding goes through WxBindPresenter,
 * and the IWxBindView success callbacks update the label and close the screen. A receiver for
 * phone-update broadcasts is registered in initView and unregistered in onDestroy.
 */
package com.fenvemex.yhj.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.PersonMsgBean;
import com.fenvemex.yhj.presenter.me.WxBindPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.utils.CacheManager;
import com.fenvemex.yhj.utils.SharePrefUtil;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.view.my.IWxBindView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AccountSecurityActivity extends BaseActivity<WxBindPresenter> implements IWxBindView {

  private static final String TAG = AccountSecurityActivity.class.getSimpleName();
  @BindView(R.id.ll_account_info)
  LinearLayout llAccountInfo;
  @BindView(R.id.tv_phone_num)
  TextView tvPhoneNum;
  @BindView(R.id.ll_phone_number)
  LinearLayout llPhoneNumber;
  @BindView(R.id.tv_bind_wechat)
  TextView tvBindWechat;
  @BindView(R.id.ll_bind_wechat)
  LinearLayout llBindWechat;
  @BindView(R.id.ll_modify_pwd)
  LinearLayout llModifyPwd;
  @BindView(R.id.btn_exit)
  Button btnExit;
  /**
   * Binding state from the server: 1 means bound and 0 means not bound, and any other value makes
   * the WeChat row show an error toast. It stays 0 until the first personMsg response, so a tap
   * before that starts authorisation.
   */
  private int mIsBindWx;
  private String code;
  private int mWxbind2;

  private UpdatePhoneRegister register;

  @Override
  public void initView() {
    initTitle();
    titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
    tvTitle.setText(getResources().getString(R.string.account_safe));
    tvTitle.setTextColor(getResources().getColor(R.color.white));
    StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);
    //获取用户信息
    onPersonMsg();
    //获取手机号码
    String phone2 = getIntent().getStringExtra("phone2");
    if (!TextUtils.isEmpty(phone2)) {
      // Masks the middle digits, so "12345678901" becomes "123****8901". The string needs at least
      // 7 characters or substring throws.
      tvPhoneNum.setText(phone2.substring(0, 3) + "****" + phone2.substring(7));
    }

    // The receiver is kept in a field so that onDestroy unregisters the same instance.
    IntentFilter intentFilter = new IntentFilter("com.fenvemex.yhj.update.phone");
    register = new UpdatePhoneRegister(this); //注册更新手机号码广播
    registerReceiver(register, intentFilter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    //获取用户信息
    //如果微信绑定成功，会获取用户信息
    onPersonMsg();
  }

  public void onPersonMsg() {
    // The request runs on the io scheduler and delivers on the main thread, so onNext can set
    // tvBindWechat directly.
    NetServices.getApi().personMsg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubject<PersonMsgBean>() {
      @Override
      public void onNext(PersonMsgBean bean) {
        mIsBindWx = bean.getUser().getIs_bind_wx();
        // Values other than 0 and 1 leave the label as it was.
        if (mIsBindWx == 1) {
          tvBindWechat.setText(AccountSecurityActivity.this.getResources().getString(R.string.already_bind));
        } else if (mIsBindWx == 0) {
          tvBindWechat.setText(AccountSecurityActivity.this.getResources().getString(R.string.wx_not_bind));
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // Errors go to BaseSubject's handling, and mIsBindWx keeps its previous value.
        super.onError(throwable);
      }
    });
  }

  @Override
  public WxBindPresenter onBindPresenter() {
    return new WxBindPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_security;
  }

  @OnClick({R.id.ll_account_info, R.id.ll_phone_number, R.id.ll_bind_wechat, R.id.ll_modify_pwd, R.id.btn_exit})
  public void onViewClicked(View view) {
    Intent intent = null;
    switch (view.getId()) {
      case R.id.ll_account_info:
        break;
      case R.id.ll_phone_number:
        intent = new Intent(mContext, ModifyPhoneNumActivity.class);
        break;
      case R.id.ll_bind_wechat:
        //绑定微信
        if (mIsBindWx == 1) {
          showWxDialog();
        } else if (mIsBindWx == 0) {
          // The break leaves the switch right after the toast, so no request is sent and intent
          // stays null.
          if (!MyApplication.api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端！");
            break;
          }
          //微信登录
          SendAuth.Req req = new SendAuth.Req();
          //授权读取用户信息
          req.scope = "snsapi_userinfo";
          //自定义信息
          req.state = "session";
          // The result does not come back to this method. onResume reloads the profile, which
          // picks up a binding completed in the meantime.
          MyApplication.api.sendReq(req);
        } else {
          ToastUtils.showShort(getResources().getString(R.string.wx_backcode_error));
        }
        break;
      case R.id.ll_modify_pwd:
        intent = new Intent(mContext, ModifyPwdActivity.class);
        break;
      case R.id.btn_exit:
        // Logout removes the token, clears saved info and the cache before LoginActivity starts at
        // the end of this method.
        SharePrefUtil.removeKey(this, "access_token");
        intent = new Intent(mContext, LoginActivity.class);
        MyApplication.cleanInfo();
        CacheManager.clearAllCache(this);
        finish();
        break;
    }
    // The account info row and the WeChat row leave intent null, so nothing is started for them.
    if (intent != null) startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind creates AccountSecurityActivity_ViewBinding, which fills the @BindView
    // fields and wires the clicks to onViewClicked.
    ButterKnife.bind(this);
  }


  /**
   * Asks for confirmation before unbinding WeChat. Only the OK button reaches the presenter, and
   * cancel only dismisses the dialog.
   */
  private void showWxDialog() {
    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_binding_wechat, null);
    Button btnCancel = inflate.findViewById(R.id.btn_cancel);
    Button btnOK = inflate.findViewById(R.id.btn_ok);
    //使用自定义的dialog样式显示
    final Dialog dialog = new Dialog(AccountSecurityActivity.this, R.style.custom_dialog);
    dialog.setContentView(inflate);
    dialog.show();
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog closes before the request; onWxUnBindSuccess then finishes the activity.
        dialog.dismiss();
        getPresenter().onWxUnBind();
      }
    });
    //里面参数设置
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // The dialog spans the full width less 30 pixels of padding on each side, and its height
    // follows its content.
    window.getDecorView().setPadding(30, 0, 30, 0);
    window.setAttributes(attributes);
  }

  /**
   * Fetches the user's profile for the given platform through the UMeng share API. On completion,
   * only the access_token entry of the returned map is passed to the presenter's onWxBind, and
   * errors or cancellation are only logged.
   */
  private void authorization(SHARE_MEDIA platform) {

    UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA platform) {
        Log.d(TAG, "onStart 授权开始");
      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        Log.d(TAG, "onComplete 授权完成");

        String uid = map.get("uid");
        String openid = map.get("openid");
        String unionid = map.get("unionid");
        String access_token = map.get("access_token");
        String refresh_token = map.get("refresh_token");
        String expires_in = map.get("expires_in");
        String name = map.get("name");
        String gender = map.get("gender");
        String iconurl = map.get("iconurl");

        getPresenter().onWxBind(access_token);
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
  public void onWxBindSuccess(Object o) {
    // After a successful bind the label is updated and the screen closes, so the next time it
    // opens it reloads the state.
    ToastUtils.showShort(getResources().getString(R.string.wx_bind_success));
    tvBindWechat.setText(getResources().getString(R.string.already_bind));
    finish();
  }

  @Override
  public void onWxUnBindSuccess(Object o) {
    ToastUtils.showShort(getResources().getString(R.string.wx_unbind_success));
    tvBindWechat.setText(getResources().getString(R.string.wx_not_bind));
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    /*注销广播*/
    if (register != null) {
      unregisterReceiver(register);
    }
  }
}
