/*
 * Loads one page of a shop's comments and hands it to IShopCommentView, running the request on an
 * IO thread and delivering the result on the Android main thread.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopCommentPresenter extends BasePresenter<IShopCommentView>{

    public ShopCommentPresenter(IShopCommentView baseView) {
        super(baseView);
    }

    /**
     * page and limit go straight to getCommentListData. The loading dialog is shown for
     * every page and closed on both success and error.
     */
    public void getData(int business_shop_id,int page,int limit){
        showLoadingDialog();
        NetServices.getApi()
                .getCommentListData(business_shop_id,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<ShopCommentListModel>(){
                    @Override
                    public void onNext(ShopCommentListModel commentListModel) {
                        // The dialog is closed before showData, so the view draws the page with no
                        // dialog in front of it.
                        dismissLoadingDialog();
                        getView().showData(commentListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass to BaseSubject first; the view gets no call on failure, and
                        // only the dialog is closed.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

}
