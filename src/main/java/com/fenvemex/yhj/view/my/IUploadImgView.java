/*
 * Declares one success callback for an image upload that receives an untyped Object.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IUploadImgView extends IView {
    void onUploadImgSuccess(Object obj);
}
