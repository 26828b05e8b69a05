/*
 * Drives an article details screen: it loads one article, sends follow, favourite and like
 * actions, posts a comment, likes a comment and fetches pages of comments, each as one network
 * call through NetServices. Every method follows the same path: show a loading indicator, run the
 * request on the RxJava io scheduler, deliver results on the Android main thread, pass the chain
 * through the view's lifecycle transformer, then hide the indicator and hand the result to the
 * view. On failure the BaseSubject error handling runs first, and then only the indicator is
 * hidden. The presenter declares no fields and reaches the screen through getView().
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.ITextDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeTextDetailsPresenter extends BasePresenter<ITextDetailsView> {

    public HomeTextDetailsPresenter(ITextDetailsView view) {
        super(view);
    }

    /**
     * 获取文章详情数据
     *
     * @param id
     */
    public void getDetailsData(int id) {
        // This uses the view's own showLoading rather than the presenter's loading dialog, so both
        // callbacks below pair it with the view's dismissLoading.
        getView().showLoading();
        // The article id is supplied for both arguments of textDetail.
        NetServices.getApi().textDetail(id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<TextDetailsModel>() {
                    @Override
                    public void onNext(TextDetailsModel model) {
                        // The indicator is dismissed before the model reaches the view, so
                        // showData runs with the indicator already gone.
                        getView().dismissLoading();
                        getView().showData(model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // There is no view error callback here, so after the base handling the
                        // screen only loses its loading indicator.
                        super.onError(throwable);
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 关注取消关注收藏取消  点赞取消点赞（操作）
     *
     * @param id      商铺或文章id
     * @param type    操作类型
     */
    public void detailsArticleAction(int id, final String type) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("action", type);
        NetServices.getApi().articleAction(id, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        // Because type is final, the callback can echo it back through
                        // actionSuccess, so the view can tell which of the follow, favourite or
                        // like actions the server accepted.
                        getView().actionSuccess(type);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 文章评论
     */
    public void addTextComment(int id,String content) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        // Unlike the other calls in this class, the comment is sent as a map whose keys are id and
        // content.
        NetServices.getApi().addTextComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String response) {
                        dismissLoadingDialog();
                        // The view only learns that posting succeeded, because the server's
                        // response string is not passed on.
                        getView().addCommentSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 文章评论点赞
     *
     * @param id 评论文章id
     */
    public void detailsCommentArticle(final int id) {
        showLoadingDialog();
        NetServices.getApi().commentArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        // Because id is final, the callback can return it through
                        // articleCommentSuccess, so the view knows which comment the like applied
                        // to.
                        getView().articleCommentSuccess(id);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取评论列表
     *
     * @param docId 文章id
     * @param page  页数
     */
    public void getCommentList(int docId, int page) {
        // Only docId and page are sent with this request.
        showLoadingDialog();
        NetServices.getApi().getTextCommentList(docId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<AllCommentModel>() {
                    @Override
                    public void onNext(AllCommentModel model) {
                        dismissLoadingDialog();
                        // The whole AllCommentModel for the requested page is handed to the view
                        // as received.
                        getView().commentListSuccess(model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
}
