/*
 * Drives a follow list screen: one method fetches a page of followed entries for a given position,
 * the other removes one entry by id, and each hands the server's reply to IFollowView. Both follow
 * the same sequence: show the loading dialog, run the NetServices call on the RxJava io scheduler,
 * switch back to the Android main thread, pass the stream through the view's lifecycle
 * transformer, then dismiss the dialog either before calling the view on success or after
 * BaseSubject's own error handling on failure.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.FollowBean2;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IFollowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FollowPresenter extends BasePresenter<IFollowView> {

    public FollowPresenter(IFollowView view) {
        super(view);
    }


    /**
     * Longitude and latitude travel as strings exactly as the caller formats them, and page and
     * limit pass straight through to the API with no range check here.
     */
    public void onFollow(int page, int limit, String longitude, String latitude) {
        showLoadingDialog();
        NetServices.getApi().onFollow(page, limit, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<FollowBean2>() {
                    @Override
                    public void onNext(FollowBean2 followBean) {
                        dismissLoadingDialog();
                        getView().onFollowSuccess(followBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }

    public void onFollowDelete(String id) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        NetServices.getApi().onFollowDelete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onFollowDeleteSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });

    }

}
