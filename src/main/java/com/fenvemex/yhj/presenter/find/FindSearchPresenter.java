/*
 * Runs a paged search for the find section and reports to IFindSearchView: showData on success,
 * showErrorView on failure. The loading dialog is closed on both paths.
 */
package com.fenvemex.yhj.presenter.find;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.find.IFindSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindSearchPresenter extends BasePresenter<IFindSearchView> {
    public FindSearchPresenter(IFindSearchView view) {
        super(view);
    }

    /**
     * All seven arguments go to getSearch in the same order, with longitude and latitude as
     * strings. This String-typed overload differs from the one GoodsSearchPresenter calls.
     */
    public void getData(int page, int limit, String longitude, String latitude, String query, String sort, int s_type) {
        showLoadingDialog();
        NetServices.getApi().getSearch(page, limit, longitude, latitude, query, sort, s_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<FindSearchModel>() {
                    @Override
                    public void onNext(FindSearchModel searchModel) {
                        // The data is delivered before the dialog is dismissed, the reverse of
                        // FindListPresenter's order.
                        getView().showData(searchModel);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().showErrorView();
                        dismissLoadingDialog();
                    }
                });
    }
}
