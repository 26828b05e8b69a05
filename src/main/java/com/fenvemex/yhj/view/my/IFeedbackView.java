/*
 * Declares Object-typed success callbacks for an image upload and a feedback submission.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IFeedbackView extends IView {
    void onUploadImgSuccess(Object o);

    void onFeedbackSuccess(Object o);
}
