/*
 * Changes the mobile number bound to the account. sendCode requests a code for the given mobile
 * with code_type "4", and onBingdingChangePhone submits the number with that code. Each request
 * shows the loading dialog, runs on the io scheduler, returns on the main thread through the
 * view's lifecycle transformer and closes the dialog in onNext or onError. Both success callbacks
 * pass the server's reply string on to the view unchanged, and errors reach only BaseSubject's
 * handler.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IBingdingChangePhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BingdingChangePhonePresenter extends BasePresenter<IBingdingChangePhoneView>{

    public BingdingChangePhonePresenter(IBingdingChangePhoneView view) {
        super(view);
    }

    public void sendCode(String mobile){
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code_type", "4");
        NetServices.getApi().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().sendCodeSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    public void onBingdingChangePhone(String mobile,String smsCode){
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The code goes under the key sms_code here, while the login, register and password
        // presenters send it under code.
        map.put("sms_code", smsCode);
        NetServices.getApi().onBingdingChangePhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onBingdingChangePhoneSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubject handles the error before the dialog closes, and there is no
                        // view callback for failure.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
