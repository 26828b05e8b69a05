/*
 * Submits user feedback, optionally with pictures. onUploadImg sends one image part and returns an
 * UploadBean, and onFeedback posts the text fields plus a list of image strings. Both show the
 * loading dialog, run on the io scheduler, return on the main thread through the view's lifecycle
 * transformer and close the dialog in onNext or onError. This class keeps no record of uploaded
 * images, so the caller supplies the images list to onFeedback.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IFeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedbackPresenter extends BasePresenter<IFeedbackView>{

    public FeedbackPresenter(IFeedbackView view) {
        super(view);
    }

    /**
     * One part is sent per call, so several pictures need several calls, each with its own loading
     * dialog and its own UploadBean.
     */
    public void onUploadImg(MultipartBody.Part part){
        showLoadingDialog();
        NetServices.getApi().upLoadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<UploadBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<UploadBean>() {
                    @Override
                    public void onNext(UploadBean uploadBean) {
                        dismissLoadingDialog();
                        getView().onUploadImgSuccess(uploadBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    public void onFeedback(String type,String content,List<String>list,String device,String contact){
        showLoadingDialog();
        // The map is typed Object so that the images list can sit beside the string fields.
        Map<String,Object> map =new HashMap<>();
        map.put("type",type);
        map.put("content",content);
        // images is left out entirely when the list is null or empty, so the request then has no
        // images key rather than an empty list.
        if (list!=null&&list.size()>0){
            map.put("images",list);
        }
        // device and contact are put in even when null, since HashMap accepts null values.
        map.put("device",device);
        map.put("contact",contact);
        NetServices.getApi().feedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<String>getLifecycleTransformer())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoadingDialog();
                        getView().onFeedbackSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
