/*
 * Backs the forgotten-password screen in two steps. sendCode requests a texted code for the
 * mobile, then forgetPwd submits the mobile, that code and the new password twice. Both calls show
 * the loading dialog, run on the io scheduler, return on the main thread through the view's
 * lifecycle transformer and close the dialog in onNext or onError. The success callbacks
 * sendSuccess and changeSuccess take no arguments, so the server's string reply is dropped.
 */
package com.fenvemex.yhj.presenter.login;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.login.ChangPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPresenter extends BasePresenter<ChangPwdView> {
    public ChangePwdPresenter(ChangPwdView view) {
        super(view);
    }

    public void sendCode(String mobile) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // code_type is fixed at "6", a value no other presenter here sends.
        map.put("code_type", "6");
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
     * Both password values go up separately, as password and password_confirmation. Nothing here
     * compares them or checks their length before sending.
     */
    public void forgetPwd(String mobile, String code, String password, String comfirmPassword) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("password_confirmation", comfirmPassword);
        map.put("code", code);
        NetServices.getApi().forgetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().changeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only BaseSubject's handler before the dialog is closed, and
                        // the view has no failure callback.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
