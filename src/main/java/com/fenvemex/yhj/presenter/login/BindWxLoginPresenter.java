/*
 * Drives the screen that links a WeChat open id to a mobile number. onSendCode asks the server to
 * text a code to the phone, and onBindWxLogin sends the mobile, that code, the open id and a
 * device value to finish the bind and sign-in. Each call shows the loading dialog, builds a string
 * form map, runs the request on the io scheduler, delivers the answer on the Android main thread
 * and passes it through the view's lifecycle transformer. The dialog is dismissed in both onNext
 * and onError, but the view hears only of success.
 */
package com.fenvemex.yhj.presenter.login;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.WxBindLoginBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.login.IBindWxLoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindWxLoginPresenter extends BasePresenter<IBindWxLoginView> {

    public BindWxLoginPresenter(IBindWxLoginView view) {
        super(view);
    }

    /**
     * The four map keys are the form field names sent to the endpoint, and the values are passed
     * through with no check here.
     */
    public void onBindWxLogin(String mobile, String code, String openid, String device) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("openid", openid);
        map.put("device", device);

        NetServices.getApi().onWxBindLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<WxBindLoginBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<WxBindLoginBean>() {
                    @Override
                    public void onNext(WxBindLoginBean wxBindLoginBean) {
                        dismissLoadingDialog();
                        getView().onBindWxLoginSuccess(wxBindLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubject's handler runs before the dialog is closed, and the view
                        // gets no failure callback of its own.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    public void onSendCode(String phone) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // code_type is fixed at "5", and the response string s is handed to the view unchanged.
        map.put("code_type", "5");

        NetServices.getApi().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onSendCodeSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });


    }
}
