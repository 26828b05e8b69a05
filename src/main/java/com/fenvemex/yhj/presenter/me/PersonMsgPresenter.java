/*
 * Fetches profile data as a PersonMsgBean for IPersonMsgView with a single request that takes no
 * arguments, showing the loading dialog while it runs and handing the result to the view.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.PersonMsgBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IPersonMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonMsgPresenter extends BasePresenter<IPersonMsgView> {

    public PersonMsgPresenter(IPersonMsgView view) {
        super(view);
    }

    /**
     * 个人资料
     */
    public void onPersonMsg() {
        showLoadingDialog();
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, which is where the dialog is dismissed and the view is called.
        NetServices.getApi().personMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<PersonMsgBean>() {
                    @Override
                    public void onNext(PersonMsgBean bean) {
                        dismissLoadingDialog();
                        getView().onPersonMsgSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
}
