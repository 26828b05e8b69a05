/*
 * Backs the list of saved articles. onCollector2 loads one page of them, cancelCollectContent
 * removes one by id, and articleAction sends an action of a given type on an article. All three
 * show the loading dialog, run the request on the io scheduler, return on the main thread through
 * the view's lifecycle transformer and close the dialog in onNext or onError. On success the view
 * gets the page bean, the cancel reply string, or the action type it passed in.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.CollectorContentBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.ICollectorContentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CollectorContentPresenter extends BasePresenter<ICollectorContentView> {

    public CollectorContentPresenter(ICollectorContentView view) {
        super(view);
    }

    /**
     * page is a string sent as it is, and the view receives the whole CollectorContentBean for
     * that page.
     */
    public void onCollector2(String page) {
        showLoadingDialog();
        NetServices.getApi().onCollectorContent(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<CollectorContentBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<CollectorContentBean>() {
                    @Override
                    public void onNext(CollectorContentBean collectorContentBean) {
                        dismissLoadingDialog();
                        getView().onCollector2Success(collectorContentBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Only the id field is sent, and the reply string goes to cancelSuccess unchanged.
     */
    public void cancelCollectContent(String id) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        NetServices.getApi().onCollectorContentCancle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().cancelSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * type is read inside the anonymous subscriber's onNext, which requires it to be final.
     */
    public void articleAction(final int id, final String type) {
        showLoadingDialog();
        Map map = new HashMap();
        map.put("id", id);
        map.put("action", type);
        NetServices.getApi().articleAction(id, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        // The view learns which action succeeded from the type passed to
                        // articleAction, not from the server's reply string s.
                        getView().actionSuccess(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
