/*
 * Presenter for the main screen. It shows a fixed toast and fetches the app version record on the
 * io scheduler, then delivers it to MainView.showData on the main thread.
 */
package com.fenvemex.yhj.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.VersionModel;
import com.fenvemex.yhj.view.MainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainP extends BasePresenter<MainView> {

    public MainP(MainView view) {
        super(view);
    }

    public void tost() {
        ToastUtils.showShort("qweqweqweqweqweqwe");
    }

    /**
     * No loading dialog is shown. A failure only runs BaseSubject's default onError, so the view
     * gets no callback.
     */
    public void getAppVersion(Context context) {
        // The request arguments are fixed: an empty string and 1.
        NetServices.getApi().getAppVersion("", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<VersionModel>() {
                    @Override
                    public void onNext(VersionModel versionModel) {
                        getView().showData(versionModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
