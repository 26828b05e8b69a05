/*
 * Loads one goods item's detail and records a collect action for it, both reporting through
 * IGoodsDetailView. The detail request is wrapped in the loading dialog. The collect request runs
 * without one and reports only success.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IGoodsDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailView> {
    public GoodsDetailPresenter(IGoodsDetailView view) {
        super(view);
    }

    /**
     * Loads the goods detail and passes it to showGoodsDetail.
     */
    public void getGoodsDetail(int goodsId) {
        showLoadingDialog();
        // The same goodsId is sent as both of getGoodDetail's arguments.
        NetServices.getApi().getGoodDetail(goodsId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsDetailModel>() {
                    @Override
                    public void onNext(GoodsDetailModel goodsDetailModel) {
                        dismissLoadingDialog();
                        getView().showGoodsDetail(goodsDetailModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure only the dialog closes; showGoodsDetail is not called.
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * The String response body is ignored. Any successful emission counts as collected and
     * triggers actionCollectSuccess.
     */
    public void getGoodsCollect(final int goodsId) {
        NetServices.getApi().goodsCollect(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        getView().actionCollectSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure goes only to BaseSubject. The view gets no callback, so a
                        // failed collect leaves the view's state as it was.
                        super.onError(throwable);
                    }
                });
    }
}
