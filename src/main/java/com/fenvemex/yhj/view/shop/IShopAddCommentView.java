package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.view.IView;

import java.util.List;

/**
 * Review form: the posted review, the impression tags and each uploaded image.
 */
public interface IShopAddCommentView extends IView {
    void showSuccess(String msg);
    void showTagSuccess(List<String> list);
    void showUploadSuccess(UploadBean bean);
}
