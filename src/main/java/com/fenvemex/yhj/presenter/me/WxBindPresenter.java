/*
 * Binds and unbinds through two NetServices calls for IWxBindView: onWxBind sends a single code
 * string, and onWxUnBind sends no fields. Each shows the loading dialog, runs on the io scheduler,
 * and observes on the Android main thread through the view's lifecycle transformer. It closes the
 * dialog either before the view's success callback or after BaseSubject's error handling, and the
 * server's string reply goes to the view unchanged.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IWxBindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WxBindPresenter extends BasePresenter<IWxBindView> {

    public WxBindPresenter(IWxBindView view) {
        super(view);
    }
    public void onWxBind(String code){
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The code is passed on exactly as the caller gives it; no null or empty check happens
        // before the request.
        params.put("code",code);
        NetServices.getApi().onWxBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onWxBindSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
    public void onWxUnBind(){
        showLoadingDialog();
        // The unbind endpoint takes a map, but this call leaves it empty, so the request carries
        // no form fields.
        Map<String,String>params=new HashMap<>();
        NetServices.getApi().onWxUnBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onWxUnBindSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
}
