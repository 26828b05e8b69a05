/*
 * Backs the home screen: it resolves coordinates to a city, loads that city's home page and text
 * lists, and sends article actions. Every request runs on the io scheduler and reports to
 * IHomeView on the main thread. getLocationID and articleAction show a loading indicator. The page
 * and text loads run silently and report failures only to BaseSubject.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.HomeCity;
import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(IHomeView view) {
        super(view);
    }

    /**
     * The coordinates become strings by concatenation: lng 116.4 and lat 39.9 are sent as "116.4"
     * and "39.9". Java's double formatting switches to exponent notation below 0.001 in magnitude,
     * so 0.0001 would be sent as "1.0E-4".
     */
    public void getLocationID(double lng, double lat) {
        getView().showLoading();
        NetServices.getApi().currentCityId(lng + "", lat + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<HomeCity>() {
                    @Override
                    public void onNext(HomeCity homeCity) {
                        // The indicator closes on both paths, so a failed lookup does not leave it
                        // open.
                        getView().dismissLoading();
                        getView().showCityIdData(homeCity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().dismissLoading();
                    }
                });
    }

    public void getLocationData(final int city_id) {
        // The second argument is fixed at 1 for every call. No indicator is shown, and a failure
        // leaves the view without a callback.
        NetServices.getApi().getHomePageData(city_id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<HomePageModel>() {
                    @Override
                    public void onNext(HomePageModel homePageModel) {
                        getView().showData(homePageModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void articleAction(final int id, final String action) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        map.put("action", action);
        // The id is passed as both of the first two arguments, followed by the action string.
        NetServices.getApi().articleAction(id, id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        // The action string from the call is passed back to actionSuccess, so one
                        // callback can tell which action finished. The String response itself is
                        // not read.
                        getView().actionSuccess(action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure only the dialog closes; actionSuccess is not called.
                        dismissLoadingDialog();

                    }
                });
    }

    /**
     * The second argument is always the constant 1; only cityId, pageSize and page vary. There is no
     * dialog, and failures reach only BaseSubject.
     */
    public void getTextData(int cityId, int pageSize, int page) {
        NetServices.getApi().getTextData(cityId, 1, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<HomeTextLists>() {
                    @Override
                    public void onNext(HomeTextLists textLists) {
                        getView().showTextData(textLists);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
