/*
 * Both requests share one loading-dialog pattern: the dialog opens before the call, the request
 * runs on the io scheduler, results come back on the Android main thread through the view's
 * lifecycle transformer, and the dialog closes either just before the success callback or after
 * BaseSubject's own error handling. The two methods keep no shared state, so they can be called in
 * either order, and each result reaches its own view callback.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.HistroyFeedbackBean;
import com.fenvemex.yhj.modle.me.SenesTypeBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IHistroyFeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a page of feedback history and the list of scene types for IHistroyFeedbackView.
 */
public class HistroyFeedbackPresenter extends BasePresenter<IHistroyFeedbackView> {

    public HistroyFeedbackPresenter(IHistroyFeedbackView view) {
        super(view);
    }

    public void onHistroyFeedback(int page) {
        showLoadingDialog();
        // Order is always "desc"; callers choose only the page.
        String sort = "desc";
        // The page number goes to the API unchanged, with no lower bound or range check in this
        // method.
        NetServices.getApi().onHistroyFeedback(page, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<HistroyFeedbackBean>() {
                    @Override
                    public void onNext(HistroyFeedbackBean histroyFeedbackBean) {
                        // Dismissal comes before the view callback, so the dialog is already gone
                        // when the view handles the returned page.
                        dismissLoadingDialog();
                        getView().onHistroyFeedbackSuccess(histroyFeedbackBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }

    public void onScenesType() {
        showLoadingDialog();
        // Takes no arguments: the scene type list is fetched in one request rather than paged like
        // the history.
        NetServices.getApi().onScenesType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<SenesTypeBean>() {
                    @Override
                    public void onNext(SenesTypeBean bean) {
                        dismissLoadingDialog();
                        getView().onScenesTypeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }


}
