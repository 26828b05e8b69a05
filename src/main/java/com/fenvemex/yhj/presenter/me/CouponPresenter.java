/*
 * Fetches one page of coupons, sending type, page and limit with the longitude and latitude read
 * from MyApplication at call time. The request runs on the io scheduler, returns on the main
 * thread through the view's lifecycle transformer and gives the view a List of
 * CouponBean.DataBean. The loading dialog closes on success or error.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.CouponBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.ICouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponPresenter extends BasePresenter<ICouponView>{

    public CouponPresenter(ICouponView view) {
        super(view);
    }

    /**
     * type, page and limit are passed as given, with no range check here.
     */
    public void onCoupon(int type, int page, int limit) {
        showLoadingDialog();

        // Location is read when the call is made, so the request carries whatever values
        // MyApplication holds at that moment.
        NetServices.getApi().getCouponList(type, page, limit, MyApplication.getLongitude(), MyApplication.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<List<CouponBean.DataBean>>getLifecycleTransformer())
                .subscribe(new BaseSubject<List<CouponBean.DataBean>>() {
                    @Override
                    public void onNext(List<CouponBean.DataBean> dataBeans) {
                        dismissLoadingDialog();
                        getView().onCouponSuccess(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
