/*
 * Loads the contact details with one request that takes no parameters. The request is shown under
 * the loading dialog, run on the io scheduler and returned on the main thread through the view's
 * lifecycle transformer. The ContactUsBean goes to onContactUsSuccess, and the dialog closes on
 * success or error.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.ContactUsBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IContactUsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContactUsPresenter extends BasePresenter<IContactUsView>{

    public ContactUsPresenter(IContactUsView view) {
        super(view);
    }

    public void onContactUs(){
        showLoadingDialog();
        NetServices.getApi().onContactUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<ContactUsBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<ContactUsBean>() {
                    @Override
                    public void onNext(ContactUsBean contactUsBean) {
                        dismissLoadingDialog();
                        getView().onContactUsSuccess(contactUsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to BaseSubject's handler before the dialog closes, and the
                        // view is not called on failure.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
