/*
 * Declares Object-typed success callbacks named onWxBindSuccess and onWxUnBindSuccess.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IWxBindView extends IView {

    void onWxBindSuccess(Object object);
    void onWxUnBindSuccess(Object object);
}
