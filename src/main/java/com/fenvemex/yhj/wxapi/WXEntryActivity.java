package com.fenvemex.yhj.wxapi;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.modle.WxLoginBean;
import com.fenvemex.yhj.presenter.login.LoginPresenter;
import com.fenvemex.yhj.presenter.me.WxBindPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.login.WxBindPhoneActivity;
import com.fenvemex.yhj.view.login.LoginView;
import com.fenvemex.yhj.view.my.IWxBindView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers its answers here. An auth answer with state "app_wechat" (LoginActivity) logs in
 * with its code, and an open id without an account goes on to WxBindPhoneActivity; state "session"
 * (AccountSecurityActivity) binds WeChat to the account. Anything else, a refusal included, just
 * closes the screen.
 */
public class WXEntryActivity extends BaseActivity<LoginPresenter> implements IWXAPIEventHandler, LoginView, IWxBindView {
    private IWXAPI api;
    private WxBindPresenter wxBindPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public LoginPresenter onBindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        wxBindPresenter = new WxBindPresenter(this);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);
        handle(getIntent());
    }

    /**
     * An intent that is not WeChat's answer closes the screen.
     */
    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            if ("app_wechat".equals(auth.state)) {
                getPresenter().onWxLogin(auth.code);
                return;
            }
            if ("session".equals(auth.state)) {
                wxBindPresenter.onWxBind(auth.code);
                return;
            }
        }
        finish();
    }

    /**
     * Every request ends here, after success and after failure alike, so the screen closes then.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        finish();
    }

    @Override
    public void onWxLoginSuccess(Object o) {
        WxLoginBean bean = (WxLoginBean) o;
        if (bean.getIs_bind() == 1) {
            loginSuccess(bean);
        } else {
            startActivity(new Intent(this, WxBindPhoneActivity.class).putExtra("openid", bean.getOpenid()));
        }
    }

    @Override
    public void loginSuccess(LoginModle modle) {
        WxBindPhoneActivity.keepSession(this, modle);
    }

    @Override
    public void sendCodeSuccess() {
    }

    @Override
    public void onWxBindSuccess(Object o) {
        ToastUtils.showShort(getString(R.string.wx_bind_success));
    }

    @Override
    public void onWxUnBindSuccess(Object o) {
    }
}
