/*
 * Fetches one page of stores for a city and area near a given position. It passes the
 * StoresListModel to the view, or calls showErrorData on failure. No loading dialog is shown, so
 * any progress display is left to the view.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.StoresListModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IStoresListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoresListPresenter extends BasePresenter<IStoresListView> {

    public StoresListPresenter(IStoresListView view) {
        super(view);
    }

    public void getData(int cityId,float longitude,float latitude,int areaId,int page,int pageSize){
        // Parameters reach getStoresList in the order received, with cityId first and the paging
        // values page and pageSize last.
        NetServices.getApi().getStoresList(cityId,longitude,latitude,areaId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<StoresListModel>() {
                    @Override
                    public void onNext(StoresListModel model) {
                        getView().showData(model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().showErrorData();
                    }
                });
    }
}
