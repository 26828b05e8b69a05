/*
 * Drives registration in two steps. sendCode asks for a texted code with code_type "2", then
 * register posts the mobile, code and password. Each request shows the loading dialog, runs on the
 * io scheduler, returns on the main thread through the view's lifecycle transformer and closes the
 * dialog in onNext or onError. Success reaches the view as sendSuccess or registerSuccess with no
 * payload, so the server's reply string is not used. Failures go only to BaseSubject's handler.
 */
package com.fenvemex.yhj.presenter.login;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.login.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterPersenter extends BasePresenter<RegisterView> {
    public RegisterPersenter(RegisterView view) {
        super(view);

    }

    public void sendCode(String mobile) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code_type", "2");

        NetServices.getApi().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().sendSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Unlike ChangePwdPresenter.forgetPwd, no password_confirmation field is sent, and unlike the
     * login routes there is no device field. Values go up unchecked.
     */
    public void register(String mobile, String code, String password) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);

        NetServices.getApi().register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().registerSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubject's handler runs first, then the dialog closes, and the view
                        // is not told about the failure.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
