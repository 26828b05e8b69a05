/*
 * Loads a filtered, paged goods list for one goods class and passes it to
 * GoodsClassDetailView.showData. The request is wrapped in the loading dialog.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.GoodsClassDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsClassDetailPresenter extends BasePresenter<GoodsClassDetailView> {
    public GoodsClassDetailPresenter(GoodsClassDetailView view) {
        super(view);
    }

    /**
     * Eleven filter values pass straight through to the request. brandId, the price bounds and the
     * coordinates are strings, so formatting them is the caller's job. The only reordering is
     * between classId and typeId.
     */
    public void getData(int typeId, int classId, String name, int sort, int cityId, int page, String brandId, String priceMin, String priceMax, String longitude, String latitude) {
        showLoadingDialog();
        // The API takes classId before typeId, the reverse of this method's parameter order.
        // Swapping them would silently request the wrong list.
        NetServices.getApi().getGoodList(classId, typeId, name, sort, cityId, page, brandId, priceMin, priceMax, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsListModel>() {
                    @Override
                    public void onNext(GoodsListModel goodsListModel) {
                        // The dialog closes before the list is shown. On failure it also closes,
                        // but the view gets no callback and keeps its previous list.
                        dismissLoadingDialog();
                        getView().showData(goodsListModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }
}
