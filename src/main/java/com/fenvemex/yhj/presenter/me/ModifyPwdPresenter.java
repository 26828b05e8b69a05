/*
 * Runs a two-step password change for IModifyPwdView: sendCode asks the server for an SMS code for
 * a mobile number, and onModifyPwd then submits that number, the received code and the new
 * password twice. Both build a string map of form fields, call NetServices on the io scheduler,
 * return to the main thread through the view's lifecycle transformer, and close the loading dialog
 * either before reporting the server's string reply or after BaseSubject handles an error.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IModifyPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdPresenter extends BasePresenter<IModifyPwdView> {

    public ModifyPwdPresenter(IModifyPwdView view) {
        super(view);
    }

    public void sendCode(String mobile) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // code_type is fixed at "3" here; SetNewPhonePresenter calls the same sendCode endpoint
        // with "5", so this value is what separates the two requests.
        params.put("code_type", "3");
        NetServices.getApi().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().sendCodeSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }

    public void onModifyPwd(String mobile, String sms_code, String password, String password_confirmation) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sms_code", sms_code);
        params.put("password", password);
        // Both password fields go to the server as given; no match check or length check happens
        // in this class.
        params.put("password_confirmation", password_confirmation);
        NetServices.getApi().onModifyPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onModifyPwdSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }
}
