/*
 * Drives the city welfare screen: area filter options for a city, paged welfare entries near given
 * coordinates, and coupon claiming. Each request runs on the io scheduler and reports back on the
 * main thread through ICityWelfareView. The list and coupon calls wrap themselves in the loading
 * dialog, while the area lookup runs without one.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.CityWelfareModel;
import com.fenvemex.yhj.modle.home.ReceiveCouponsModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.ICityWelfareView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWelfarePresenter extends BasePresenter<ICityWelfareView> {
    public CityWelfarePresenter(ICityWelfareView view) {
        super(view);
    }

    /**
     * There is no dialog and no onError override. A failed area lookup only reaches BaseSubject's
     * handler, and showAreaData is never called.
     */
    public void getAreaList(int city_id) {
        NetServices.getApi().getRegionsAreaList(city_id)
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
     * Pages welfare entries near the given coordinates; cityId, areaId and sort go to the server
     * unchanged.
     */
    public void getData(int page, int pageSize, float longitude, float latitude, int cityId, int areaId, int sort) {
        showLoadingDialog();
        NetServices.getApi().getCityWelfare(page, pageSize, longitude, latitude, cityId, areaId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<CityWelfareModel>>() {
                    @Override
                    public void onNext(List<CityWelfareModel> list) {
                        // The list is handed over before the dialog closes. On failure,
                        // showErrorData is called instead so the screen can show its error state.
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

    public void receiveCoupons(int sid) {
        showLoadingDialog();
        // The request body is a single-entry map whose key "id" carries the sid argument; for
        // example, receiveCoupons(42) sends {id=42}.
        Map<String, Integer> params = new HashMap<>();
        params.put("id", sid);

        NetServices.getApi().receiveCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<ReceiveCouponsModel>() {
                    @Override
                    public void onNext(ReceiveCouponsModel receiveCouponsModel) {
                        // The server's response model goes to the view as it is, and the view
                        // decides how to present the result.
                        getView().receiveCouponsSuccess(receiveCouponsModel);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure only closes the dialog. receiveCouponsSuccess is not called,
                        // so the view sees no outcome.
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });

    }
}
