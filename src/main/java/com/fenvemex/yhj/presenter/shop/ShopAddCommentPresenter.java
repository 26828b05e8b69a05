/*
 * Sends a shop review, loads the selectable impression tags and uploads review images, each as one
 * network request whose result goes back to the IShopAddCommentView. Every method shows the
 * loading dialog and builds its request through NetServices.getApi(). The request runs on an IO
 * thread, its result is delivered on the Android main thread, and it passes through the view's
 * lifecycle transformer. Success closes the dialog and then calls the matching show method, while
 * failure runs BaseSubject's own onError and then closes the dialog. Uploads and addComment are
 * separate calls, so upload results reach the view through showUploadSuccess and addComment only
 * sends the image list its caller passes in.
 */
package com.fenvemex.yhj.presenter.shop;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.shop.IShopAddCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopAddCommentPresenter extends BasePresenter<IShopAddCommentView> {

    public ShopAddCommentPresenter(IShopAddCommentView baseView) {
        super(baseView);
    }

    /**
     * 发布评论
     * @param score_server  服务评分
     * @param score_goods   商品评分
     * @param score_environ 环境评分
     * @param score_general 综合评分
     * @param content       评价内容
     * @param business_shop_id 商家Id
     */
    public void addComment(String score_server, String score_goods, String score_environ, String score_general,
                           String content,int business_shop_id, String impression_tags,List<String> image){
        showLoadingDialog();
        // Scores are passed as strings and business_shop_id is boxed to an Integer, so the map
        // mixes value types; every key except images is always put, even when its value is null.
        Map<String, Object> params=new HashMap<>();
        params.put("score_server",score_server);
        params.put("score_goods",score_goods);
        params.put("score_environ",score_environ);
        params.put("score_general",score_general);
        params.put("content",content);
        params.put("business_shop_id",business_shop_id);
        params.put("impression_tags",impression_tags);
        // A null or empty image list leaves the images key out entirely instead of sending an
        // empty list; a list of two entries is put as the List object itself under images.
        if(image!=null&&image.size()>0){
            params.put("images",image);
        }

        // getView() is read while the chain is built, so the presenter must still hold its view
        // when addComment runs.
        NetServices.getApi()
                .addShopComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<String>(){
                    @Override
                    public void onNext(String baseModel) {
                        dismissLoadingDialog();
                        getView().showSuccess(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the dialog opened above is closed, so
                        // a failed post leaves no dialog showing and showSuccess is not called.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取印象
     */
    public void getImpressionTags(){
        showLoadingDialog();

        NetServices.getApi()
                .getImpressionTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<List<String>>(){
                    @Override
                    public void onNext(List<String> tags) {
                        dismissLoadingDialog();
                        getView().showTagSuccess(tags);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends several parts in one request: the map's keys are dropped and only its values go out,
     * in the map's iteration order; an empty map sends an empty list.
     */
    public void onUploadImage(Map<String, MultipartBody.Part> image){
        showLoadingDialog();
        NetServices.getApi()
                .uploadImg(new ArrayList<>(image.values()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<UploadBean>(){
                    @Override
                    public void onNext(UploadBean bean) {
                        dismissLoadingDialog();
                        getView().showUploadSuccess(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Single-part upload. The dialog is dismissed on success and on failure, and on success
     * before the result is handed to the view.
     */
    public void onUploadImage(MultipartBody.Part image){
        showLoadingDialog();
        NetServices.getApi()
                .upLoadImage(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new BaseSubject<UploadBean>(){
                    @Override
                    public void onNext(UploadBean bean) {
                        dismissLoadingDialog();
                        getView().showUploadSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
