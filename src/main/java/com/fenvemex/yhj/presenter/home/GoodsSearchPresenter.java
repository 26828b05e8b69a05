package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IGoodsSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsSearchPresenter extends BasePresenter<IGoodsSearchView> {
    public GoodsSearchPresenter(IGoodsSearchView view) {
        super(view);
    }

    /**
     * Unlike FindSearchPresenter, area and tag are ints here and marketingType comes last, so this
     * resolves to a different getSearch overload.
     */
    public void getData(int page, int pageNum, String keyword, String city, int area, int tag, String brand, String name, int marketingType) {
        showLoadingDialog();
        NetServices.getApi().getSearch(page, pageNum, keyword, city, area, tag, brand, name, marketingType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<GoodsSerachModel>() {
                    @Override
                    public void onNext(GoodsSerachModel o) {
                        // Data is shown before the dialog is hidden.
                        getView().showData(o);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures only hide the dialog; the list already shown is not cleared.
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }
}
