/*
 * Declares Object-typed success callbacks named onHistroyFeedbackSuccess and onScenesTypeSuccess.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IHistroyFeedbackView extends IView {
    void onHistroyFeedbackSuccess(Object o);

    void onScenesTypeSuccess(Object o);

}
