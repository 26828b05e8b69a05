/*
 * Loads one page of article waterfall data for the find list and picks the request overload by
 * whether a scene id is given. Both branches show the loading dialog first, run the request on the
 * io scheduler and observe on the main thread. Each ends with either showData or showErrorView,
 * and every path dismisses the dialog.
 */
package com.fenvemex.yhj.presenter.find;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.find.IFindListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindListPresenter extends BasePresenter<IFindListView> {

    public FindListPresenter(IFindListView view) {
        super(view);
    }

    /**
     * Loads one page of articles. sid -1 means no scene filter and selects the two-argument
     * request.
     */
    public void getData(int page, int cid, int sid) {
        // The dialog is shown before the branch so both requests share it; every outcome below
        // dismisses it.
        showLoadingDialog();
        // Example: getData(2, 5, -1) calls getArticle(2, 5), while getData(2, 5, 3) calls
        // getArticle(2, 5, 3).
        if (sid == -1) {
            NetServices.getApi().getArticle(page, cid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<FindWaterFallBean>() {
                        @Override
                        public void onNext(FindWaterFallBean findWaterFallBean) {
                            // The dialog is dismissed before the data is handed over, so the view
                            // renders with the dialog already gone.
                            dismissLoadingDialog();
                            getView().showData(findWaterFallBean);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // After the base handling, the view is told to show its error state,
                            // and the dialog is closed last.
                            super.onError(throwable);
                            getView().showErrorView();
                            dismissLoadingDialog();
                        }
                    });
        } else {
            NetServices.getApi().getArticle(page, cid, sid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleTransformer())
                    .subscribe(new BaseSubject<FindWaterFallBean>() {
                        @Override
                        public void onNext(FindWaterFallBean findWaterFallBean) {
                            dismissLoadingDialog();
                            getView().showData(findWaterFallBean);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            getView().showErrorView();
                            dismissLoadingDialog();
                        }
                    });
        }
    }
}
