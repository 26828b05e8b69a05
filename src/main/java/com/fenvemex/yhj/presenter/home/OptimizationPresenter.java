/*
 * Loads the popular-shops list and the area filter list for a shop listing. Each is one RxJava
 * network call that runs on the io scheduler, is delivered on the Android main thread and passes
 * through the view's lifecycle transformer. getAreaList and getData are independent, may be called
 * in any order and keep no state in the presenter. getData shows a loading dialog and reports both
 * success and failure to the view, while getAreaList shows no dialog and has no error callback.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IOptimizationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OptimizationPresenter extends BasePresenter<IOptimizationView> {

    public OptimizationPresenter(IOptimizationView view) {
        super(view);
    }

    public void getAreaList(int id) {
        // There is no loading dialog and no onError override, so a failed area request leaves the
        // view untouched apart from BaseSubject's own handling.
        NetServices.getApi().getRegionsAreaList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<ShopRegionsAreaModel>>() {
                    @Override
                    public void onNext(List<ShopRegionsAreaModel> list) {
                        getView().showAreaData(list);
                    }
                });
    }

    /**
     * 最热门
     */
    public void getData(int page, int limit, float longitude, float latitude, int cityId, int areaId, int sort) {
        showLoadingDialog();
        // All seven filter values, including the int sort code, are passed to getShopPopular as
        // given and in this order.
        NetServices.getApi().getShopPopular(page, limit, longitude, latitude, cityId, areaId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<OptimizationModel>>() {
                    @Override
                    public void onNext(List<OptimizationModel> list) {
                        // Data reaches the view before the dialog is dismissed, and the error path
                        // keeps that order by calling showErrorData first.
                        getView().showData(list);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().showErrorData();
                        dismissLoadingDialog();
                    }
                });
    }
}
