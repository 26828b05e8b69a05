/*
 * Runs a search with paging, position, city, query text, sort and search type, and passes the
 * single HomeSearchModel result to the view. The call runs on the io scheduler, delivers on the
 * Android main thread and is covered by a loading dialog.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.ISearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(ISearchView view) {
        super(view);
    }

    /**
     * Unlike the other listing presenters, this one receives longitude, latitude and sort as
     * strings and forwards them without conversion.
     */
    public void getData(int page, int limit, String longitude, String latitude, int cityId, String query, String sort, int searchType) {
        showLoadingDialog();
        NetServices.getApi().getSearch(page, limit, longitude, latitude, cityId, query, sort, searchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<HomeSearchModel>() {
                    @Override
                    public void onNext(HomeSearchModel searchModel) {
                        getView().showData(searchModel);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no view callback on failure: after the base handler only the
                        // dialog is dismissed, so the view keeps whatever it was showing before.
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
}
