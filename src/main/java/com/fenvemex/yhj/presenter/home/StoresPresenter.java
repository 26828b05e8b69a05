/*
 * Requests one page of stores for a store id near a given position. It passes the StoresModel to
 * the view, or calls showErrorData on failure. The call runs on the io scheduler and delivers on
 * the Android main thread, with no loading dialog.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.StoresModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IStoresView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoresPresenter extends BasePresenter<IStoresView> {

    public StoresPresenter(IStoresView view) {
        super(view);
    }

    /**
     * Same flow as the stores list, but the first argument is a storeId, and no loading dialog
     * is shown.
     */
    public void getData(int storeId, float longitude, float latitude, int cityId, int page, int pageSize) {
        // The coordinates are floats here, while the search request takes them as strings.
        NetServices.getApi().getStores(storeId, longitude, latitude, cityId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<StoresModel>() {
                    @Override
                    public void onNext(StoresModel model) {
                        getView().showData(model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // BaseSubject's handling runs first, then the view moves to its error
                        // state, and the request is not retried.
                        super.onError(throwable);
                        getView().showErrorData();
                    }
                });
    }
}
