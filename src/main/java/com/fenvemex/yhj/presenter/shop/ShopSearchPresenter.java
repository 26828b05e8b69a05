/*
 * Chooses between two getSearch overloads by whether areaId is -1, and also loads a region's area
 * list. Search results go to IShopSearchView.showData and areas go to showAreaData. Both search
 * paths open a loading dialog and close it after success or failure, while the area request uses
 * no dialog and no error callback.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Searches shops by location, city, keyword, sort and search type, with an optional area filter.
 */
public class ShopSearchPresenter extends BasePresenter<IShopSearchView> {
    public ShopSearchPresenter(IShopSearchView baseView) {
        super(baseView);
    }

    /**
     * Only areaId is treated as optional: cityId is always forwarded, even when it is -1, and the
     * coordinates stay strings.
     */
    public void getData(int pageIndex,int pageSize,String longitude,String latitude,int cityId,String query,String sort, int s_type,int areaId){
        showLoadingDialog();
        // Example: areaId -1 uses the eight-argument call without an area; areaId 4 uses the
        // nine-argument call ending in 4.
        if(areaId==-1){
            NetServices.getApi()
                    .getSearch(pageIndex,pageSize,longitude,latitude,cityId,query,sort,s_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<HomeSearchModel>(){
                        @Override
                        public void onNext(HomeSearchModel homeSearchModel) {
                            // The view gets the results before the dialog closes, so showData runs
                            // while the dialog is still showing.
                            getView().showData(homeSearchModel);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed search only closes the dialog after BaseSubject's handler
                            // has run; showData is not called.
                            super.onError(e);
                            dismissLoadingDialog();
                        }
                    });
        }else {
            NetServices.getApi()
                    .getSearch(pageIndex,pageSize,longitude,latitude,cityId,query,sort,s_type,areaId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<HomeSearchModel>(){
                        @Override
                        public void onNext(HomeSearchModel homeSearchModel) {
                            getView().showData(homeSearchModel);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingDialog();
                        }
                    });
        }

    }

    /**
     * Same request as ShopPresenter.getAreaList: id goes to getRegionsAreaList and the list goes
     * to showAreaData, with no dialog and no error callback.
     */
    public void getAreaList(int id){
        NetServices.getApi()
                .getRegionsAreaList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<ShopRegionsAreaModel>>(){
                    @Override
                    public void onNext(List<ShopRegionsAreaModel> shopRegionsAreaModels) {
                        getView().showAreaData(shopRegionsAreaModels);
                    }
                });
    }


}
