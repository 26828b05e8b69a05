/*
 * Backs the list of saved products. onCollector loads one page, and cancelCollect removes one
 * product from the list by id. Both show the loading dialog, run the request on the io scheduler,
 * return on the main thread through the view's lifecycle transformer and close the dialog in
 * onNext or onError. Success hands the view either the CollectorGoodsBean for the page or the
 * server's reply string, while errors reach only BaseSubject's handler.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.CollectorGoodsBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.ICollectorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CollectorPresenter extends BasePresenter<ICollectorView>{

    public CollectorPresenter(ICollectorView view) {
        super(view);
    }

    /**
     * page is passed as a string straight into the request, with no check for empty or non-numeric
     * values.
     */
    public void onCollector(String page) {
        showLoadingDialog();
        NetServices.getApi().onCollectorGoods(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<CollectorGoodsBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<CollectorGoodsBean>() {
                    @Override
                    public void onNext(CollectorGoodsBean collectorGoodsBean) {
                        dismissLoadingDialog();
                        getView().onCollectorSuccess(collectorGoodsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Mirrors CollectorContentPresenter.cancelCollectContent but calls the product cancel
     * endpoint. Both send the id under the same key.
     */
    public void cancelCollect(String id){
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        NetServices.getApi().onCollectorProductCancle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onCollectorCancelSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
