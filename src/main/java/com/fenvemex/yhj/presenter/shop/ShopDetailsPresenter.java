/*
 * Backs a shop details screen with three requests: the shop's details for a location and city,
 * following the shop, and the shop's coupon list. Each runs on an IO thread, returns on the
 * Android main thread and is bound through the view's lifecycle transformer, then reports to its
 * own IShopDetailsView callback on success. On failure each lets BaseSubject handle the error and
 * closes the loading dialog. Only getShopDetailsData opens the dialog, while the other two only
 * call dismissLoadingDialog on both paths.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsPresenter extends BasePresenter<IShopDetailsView>{

    public ShopDetailsPresenter(IShopDetailsView baseView) {
        super(baseView);
    }

    /**
     * 获取商家详情页面显示内容
     * @param shopId
     * @param longitude
     * @param latitude
     * @param cityId
     */
    public void getShopDetailsData(int shopId, float longitude, float latitude, int cityId){
        // Coordinates are sent as floats in longitude, latitude order, together with cityId,
        // matching this method's parameter order.
        showLoadingDialog();
        NetServices.getApi()
                .getShopDetailsData(shopId,longitude, latitude,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<ShopDetailsModel>(){
                    @Override
                    public void onNext(ShopDetailsModel shopDetailsModel) {
                        dismissLoadingDialog();
                        getView().showDetailsData(shopDetailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed details request gives the view nothing new; only BaseSubject's
                        // handler runs and the dialog is closed.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 关注门店
     * @param businessShopId
     */
    public void attentionStore(int businessShopId){
        // The shop id is sent as a one-entry map under business_shop_id; for example, id 12 gives
        // {business_shop_id=12}.
        Map<String, Object> params = new HashMap<>();
        params.put("business_shop_id", businessShopId);

        NetServices.getApi()
                .attentionStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>(){
                    @Override
                    public void onNext(String str) {
                        dismissLoadingDialog();
                        getView().attentionStoreSuccess(str);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reaches BaseSubject's handler and closes the dialog;
                        // attentionStoreSuccess is not called.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches coupons by shop id alone, with no location; the response is a list of
     * ShopCousPansListModel.CouspansListModel entries passed as returned to couspansListsSuccess.
     */
    public void coupansLists(int businessShopId){

        NetServices.getApi()
                .coupansLists(businessShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<ShopCousPansListModel.CouspansListModel>>(){
                    @Override
                    public void onNext(List<ShopCousPansListModel.CouspansListModel> couspansListModels) {
                        dismissLoadingDialog();
                        getView().couspansListsSuccess(couspansListModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
