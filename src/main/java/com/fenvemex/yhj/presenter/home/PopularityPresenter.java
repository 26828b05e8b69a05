/*
 * Fetches one page of shops ranked by quality, filtered by position, city and sort order, and
 * hands the list to the view. The request runs on the RxJava io scheduler and its results return
 * on the Android main thread. A loading dialog covers the call until either callback fires.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.PopularityModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IPopularityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PopularityPresenter extends BasePresenter<IPopularityView> {

    public PopularityPresenter(IPopularityView view) {
        super(view);
    }

    /**
     * 获取店铺品质列表
     *
     * @param page      页数
     * @param pageSize  每页的个数
     * @param longitude 经度
     * @param latitude  纬度
     * @param cityId    城市id
     * @param sort      按什么排序
     */
    public void getShopQuality(int page, int pageSize, float longitude, float latitude, int cityId, int sort) {
        showLoadingDialog();
        // Arguments go to getShopQuality unchanged: pageSize is the number of items per page and
        // page selects which page, so page 2 with pageSize 10 asks for the second block of ten.
        NetServices.getApi().getShopQuality(page, pageSize, longitude, latitude, cityId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<PopularityModel>>() {
                    @Override
                    public void onNext(List<PopularityModel> shopQuality) {
                        getView().showData(shopQuality);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base handler runs, the dialog is dismissed before
                        // showErrorData, which is the reverse of the success path, where the data
                        // is shown first.
                        super.onError(t);
                        dismissLoadingDialog();
                        getView().showErrorData();
                    }
                });
    }
}
