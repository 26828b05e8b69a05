/*
 * Wraps a local File in an OkHttp multipart part and sends it through NetServices on the io
 * scheduler. On the main thread it then closes the loading dialog and reports the result, or
 * closes the dialog after BaseSubject's error handling.
 */
package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IUploadImgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgPresenter extends BasePresenter<IUploadImgView> {

    public UploadImgPresenter(IUploadImgView view) {
        super(view);
    }

    /**
     * Uploads the file as the multipart field "image"; the view gets the URL the server keeps it
     * under.
     */
    public void onUploadImg(File file) {
        showLoadingDialog();
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        NetServices.getApi().upLoadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<UploadBean>getLifecycleTransformer())
                .subscribe(new BaseSubject<UploadBean>() {
                    @Override
                    public void onNext(UploadBean uploadBean) {
                        dismissLoadingDialog();
                        getView().onUploadImgSuccess(uploadBean.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
