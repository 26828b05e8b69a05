/*
 * Loads nearby shops for a paged list and the area list for a region, delivering results to
 * IShopView. getData chooses one of three getNearByList overloads by whether cityId and areaId are
 * -1. Each path runs the request on an IO thread, delivers on the Android main thread and binds it
 * through the view's lifecycle transformer. Nothing here shows a loading dialog. A failed list
 * request calls showErrorData, while getAreaList has no error callback.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopPresenter extends BasePresenter<IShopView>{

    public ShopPresenter(IShopView baseView) {
        super(baseView);
    }

    public void getData(int pageIndex,int pageSize,float longitude,float latitude,int cityId,int areaId,String sort){
        // A value of -1 means "no filter". With both unset, the overload without city or area
        // is used. With only cityId set, cityId is added. Any other case, including an
        // area set with cityId -1, uses the full overload and sends -1 as cityId.
        if(cityId==-1&&areaId==-1){
            // Example: cityId -1 and areaId -1 send only page, size, coordinates and sort.
            NetServices.getApi()
                    .getNearByList(pageIndex,pageSize,longitude,latitude,sort)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<List<NearbyBusinnessBean>>(){
                        @Override
                        public void onNext(List<NearbyBusinnessBean> listModel) {
                            // Each page's list is handed over as returned; this presenter does no
                            // paging or appending itself.
                            getView().showData(listModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Every branch reports failure the same way: BaseSubject's handler
                            // runs first, then showErrorData is called on the view.
                            getView().showErrorData();
                        }
                    });
        }else if (cityId!=-1&&areaId==-1){
            // Example: cityId 3 and areaId -1 add city 3 but no area.
            NetServices.getApi()
                    .getNearByList(pageIndex,pageSize,longitude,latitude,cityId,sort)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<List<NearbyBusinnessBean>>(){
                        @Override
                        public void onNext(List<NearbyBusinnessBean> listModel) {
                            getView().showData(listModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showErrorData();
                        }
                    });
        }else {
            // Example: cityId 3 and areaId 7 send both city 3 and area 7.
            NetServices.getApi()
                    .getNearByList(pageIndex,pageSize,longitude,latitude,cityId,areaId,sort)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<List<NearbyBusinnessBean>>(){
                        @Override
                        public void onNext(List<NearbyBusinnessBean> listModel) {
                            getView().showData(listModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showErrorData();
                        }
                    });
        }

    }

    /**
     * id is passed straight to getRegionsAreaList; the returned areas go to showAreaData, and a
     * failure gets no view callback beyond BaseSubject's handling.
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
