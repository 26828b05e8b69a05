package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of comments for a shop.
 */
public class ShopCommentPresenter extends BasePresenter<IShopCommentView>{

    public ShopCommentPresenter(IShopCommentView baseView) {
        super(baseView);
    }

    /**
     * pageIndex and pageSize go straight to getCommentListData. The loading dialog is shown for
     * every page and closed on both success and error.
     */
    public void getData(int pageIndex,int pageSize,int business_shop_id){
        showLoadingDialog();
        NetServices.getApi()
                .getCommentListData(pageIndex,pageSize,business_shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<ShopCommentListModel>(){
                    @Override
                    public void onNext(ShopCommentListModel shopDetailsModel) {
                        dismissLoadingDialog();
                        getView().showData(shopDetailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

}
