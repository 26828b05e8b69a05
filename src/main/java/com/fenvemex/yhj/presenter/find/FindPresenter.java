/*
 * Fetches the article scene list for the find screen and passes it to IFindView.showData, with the
 * request wrapped in the shared loading dialog.
 */
package com.fenvemex.yhj.presenter.find;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.find.FindSceneModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.find.IFindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindPresenter extends BasePresenter<IFindView> {
    public FindPresenter(IFindView view) {
        super(view);
    }

    public void getData() {
        showLoadingDialog();
        // The request runs on the io scheduler and reports back on the main thread, where the view
        // calls are made.
        NetServices.getApi().getArticleScenes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<FindSceneModel>() {
                    @Override
                    public void onNext(FindSceneModel sceneModel) {
                        dismissLoadingDialog();
                        getView().showData(sceneModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the list presenters, a failure only closes the dialog. The view
                        // gets no error callback and keeps whatever it already showed.
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }
}
