/*
 * Runs a paged goods search and passes the result to IGoodsSearchView.showData. The loading dialog
 * stays open for the length of the request, and both outcomes close it.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IGoodsSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsSearchPresenter extends BasePresenter<IGoodsSearchView> {
    public GoodsSearchPresenter(IGoodsSearchView view) {
        super(view);
    }

    /**
     * Unlike FindSearchPresenter, typeId and cityId are ints here and searchType comes last, so this
     * resolves to a different getSearch overload.
     */
    public void getData(int page, int limit, String longitude, String latitude, int typeId, int cityId, String query, String sort, int searchType) {
        showLoadingDialog();
        // The parameters pass through in the same order, with longitude and latitude as strings
        // and the two int filters in the middle.
        NetServices.getApi().getSearch(page, limit, longitude, latitude, typeId, cityId, query, sort, searchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsSerachModel>() {
                    @Override
                    public void onNext(GoodsSerachModel goodsSerachModel) {
                        // The view receives the data before the dialog closes.
                        getView().showData(goodsSerachModel);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the dialog closes but the view gets no error callback.
                        // FindSearchPresenter, by contrast, also calls showErrorView.
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }
}
