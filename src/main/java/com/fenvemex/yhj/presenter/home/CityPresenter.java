/*
 * Loads city data for city selection through two endpoints, cityList and regionsList. Both deliver
 * a Cities value to the same view method. Each call opens the view's loading indicator and closes
 * it on both success and failure.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.Cities;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.ICityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityPresenter extends BasePresenter<ICityView> {
    public CityPresenter(ICityView view) {
        super(view);
    }

    public void getCityList(){
        // This calls the view directly, which is the same thing showLoadingDialog in BasePresenter
        // does.
        getView().showLoading();
        NetServices.getApi().cityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<Cities>() {
                    @Override
                    public void onNext(Cities cities) {
                        getView().dismissLoading();
                        // This callback does not tell the view which endpoint produced the data,
                        // so callers must track which of the two methods they invoked.
                        getView().showCityListData(cities);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure closes the indicator only; no error state reaches the view.
                        super.onError(throwable);
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Same flow as getCityList, but the data comes from regionsList.
     */
    public void getRegionsList(){
        getView().showLoading();
        NetServices.getApi().regionsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<Cities>() {
                    @Override
                    public void onNext(Cities cities) {
                        getView().dismissLoading();
                        getView().showCityListData(cities);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().dismissLoading();
                    }
                });
    }
}
