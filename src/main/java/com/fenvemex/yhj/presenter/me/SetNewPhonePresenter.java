/*
 * Handles a two-call phone number change for ISetNewPhoneView: sendCode requests an SMS code for a
 * mobile number, and onSetNewPhone submits the mobile together with that code. Each builds a form
 * map, runs the NetServices request on the io scheduler, observes it on the main thread through
 * the view's lifecycle transformer, and dismisses the loading dialog either before the view's
 * success callback or after BaseSubject's error handling.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.ISetNewPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SetNewPhonePresenter extends BasePresenter<ISetNewPhoneView> {

    public SetNewPhonePresenter(ISetNewPhoneView view) {
        super(view);
    }

    public void sendCode(String mobile) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Same endpoint as ModifyPwdPresenter.sendCode, but with code_type "5" instead of "3";
        // apart from that, the mobile is the only field.
        params.put("code_type", "5");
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

    public void onSetNewPhone(String mobile, String sms_code) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Nothing in this class ties this call to an earlier sendCode: the caller passes both the
        // mobile and the SMS code again, and the class stores neither.
        params.put("sms_code", sms_code);
        NetServices.getApi().onSetNewPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onSetNewPhoneSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }

}
