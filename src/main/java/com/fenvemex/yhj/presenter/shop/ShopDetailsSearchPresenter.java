/*
 * Runs a paged goods search within one shop and hands the GoodsSerachModel result to
 * IGoodsSearchView, showing a loading dialog while the request runs.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IGoodsSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopDetailsSearchPresenter extends BasePresenter<IGoodsSearchView> {
    public ShopDetailsSearchPresenter(IGoodsSearchView baseView) {
        super(baseView);
    }

    /**
     * Coordinates arrive as strings and are forwarded unchanged, with no parsing or range check
     * here.
     */
    public void getData(int pageIndex,int pageSize,String longitude,String latitude,int businessShopId,String query,String sort,int s_type){
        showLoadingDialog();
        // This call passes sort before latitude, the reverse of this method's own parameter order,
        // followed by businessShopId, query and s_type.
        NetServices.getApi()
                .getSearch(pageIndex,pageSize,longitude,sort,latitude,businessShopId,query,s_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsSerachModel>(){
                    @Override
                    public void onNext(GoodsSerachModel goodsSerachModel) {
                        // Here the view is updated before the dialog is closed, unlike most
                        // success callbacks beside it.
                        getView().showData(goodsSerachModel);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only BaseSubject's handler runs and the dialog closes; showData
                        // is not called.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
