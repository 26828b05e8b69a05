/*
 * Handles sign-in for the login screen by three routes: mobile plus texted code (loginCode),
 * mobile plus password (loginPwd), and a WeChat auth code (onWxLogin). sendCode requests the text
 * that the code route needs. loginCode and loginPwd hit the same login endpoint and differ only in
 * whether the map carries code or password, and both report a LoginModle through loginSuccess.
 * Every call shows the loading dialog, runs the request on the io scheduler, returns on the main
 * thread through the view's lifecycle transformer and closes the dialog in onNext or onError.
 */
package com.fenvemex.yhj.presenter.login;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.modle.WxLoginBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.login.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }


    /**
     * The map holds one credential key, code, alongside mobile. device is fixed at "1" for both
     * login routes, whereas BindWxLoginPresenter takes device from its caller.
     */
    public void loginCode(String mobile, String code) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("device", "1");

        NetServices.getApi().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<LoginModle>getLifecycleTransformer())
                .subscribe(new BaseSubject<LoginModle>() {
                    @Override
                    public void onNext(LoginModle loginModle) {
                        dismissLoadingDialog();
                        getView().loginSuccess(loginModle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    public void loginPwd(String phone, String password) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        // This uses the same endpoint and device value as loginCode, with password in place of
        // code. Neither route checks for empty input before sending.
        map.put("device", "1");
        NetServices.getApi().login(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<LoginModle>getLifecycleTransformer())
                .subscribe(new BaseSubject<LoginModle>() {
                    @Override
                    public void onNext(LoginModle loginModle) {
                        dismissLoadingDialog();
                        getView().loginSuccess(loginModle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the dialog is closed before BaseSubject's handler runs, the reverse
                        // of the order used in the other error paths of these presenters. The view
                        // gets no failure callback.
                        dismissLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    public void sendCode(String mobile) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // code_type is fixed at "1". The reply string is discarded, as sendCodeSuccess takes no
        // argument.
        map.put("code_type", "1");

        NetServices.getApi().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().sendCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * WeChat login with the code from the auth answer. The view gets the WxLoginBean, whose
     * is_bind tells whether the open id already has an account.
     */
    public void onWxLogin(String code) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // Only the code is sent, with no device field, unlike the mobile login routes.
        NetServices.getApi().onWxLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<WxLoginBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<WxLoginBean>() {
                    @Override
                    public void onNext(WxLoginBean wxLoginBean) {
                        dismissLoadingDialog();
                        getView().onWxLoginSuccess(wxLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
