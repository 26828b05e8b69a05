/*
 * Loads a shop's goods category list and pages of goods for a given type_id, passing each result
 * to IShopGoodsMenuView. Neither request opens a loading dialog. Neither callback overrides
 * onError, so failures are left to BaseSubject's default handling with no view callback.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopGoodsListModel;
import com.fenvemex.yhj.modle.shop.ShopTypeModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopGoodsMenuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopGoodsMenuPresenter extends BasePresenter<IShopGoodsMenuView> {

    public ShopGoodsMenuPresenter(IShopGoodsMenuView baseView) {
        super(baseView);
    }

    /**
     * Categories come back as a List<ShopTypeModel> and go straight to showData; an empty list is
     * passed on unchanged.
     */
    public void getData(int business_shop_id){
        NetServices.getApi()
                .getGoodsTypeData(business_shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<ShopTypeModel>>(){
                    @Override
                    public void onNext(List<ShopTypeModel> shopTypeModels) {
                        getView().showData(shopTypeModels);
                    }
                });
    }

    /**
     * type_id selects the category, and page and limit control paging; results go to
     * showGoodsData, not showData.
     */
    public void getShopGoodsList(int business_shop_id,int type_id,int page,int limit){
        // This call passes limit before page, while this method takes type_id, page,
        // limit.
        NetServices.getApi()
                .getGoodsListData(business_shop_id,type_id,limit,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<ShopGoodsListModel>(){
                    @Override
                    public void onNext(ShopGoodsListModel goodsListModel) {
                        getView().showGoodsData(goodsListModel);
                    }
                });
    }
}
