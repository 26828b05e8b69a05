package com.fenvemex.yhj.presenter.me;

import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.my.IUploadImgView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadImgPresenter extends BasePresenter<IUploadImgView> {

    public UploadImgPresenter(IUploadImgView view) {
        super(view);
    }

    /**
     * Shows the loading dialog, then puts the file into a map under the key "image".
     */
    public void onUploadImg(File file) {
        showLoadingDialog();
        Map<String, File> params = new HashMap<>();
        params.put("image", file);

    }
}
