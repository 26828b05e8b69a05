/*
 * Fetches the goods type catalogue and hands it to GoodsClassView.showGoodsType. The request runs
 * off the main thread and the callback runs on it.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.GoodsClassView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsClassPresenter extends BasePresenter<GoodsClassView> {
    public GoodsClassPresenter(GoodsClassView view) {
        super(view);
    }

    /**
     * There is no loading dialog and no onError override. A failure runs only BaseSubject's
     * handling, and showGoodsType is not called.
     */
    public void getGoodsType() {
        NetServices.getApi().getGoodType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsTypeModel>() {
                    @Override
                    public void onNext(GoodsTypeModel goodsTypeModel) {
                        getView().showGoodsType(goodsTypeModel);
                    }
                });
    }
}
