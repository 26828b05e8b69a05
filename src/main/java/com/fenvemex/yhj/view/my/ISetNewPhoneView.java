/*
 * Declares Object-typed success callbacks for sending a code and setting a new phone.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface ISetNewPhoneView extends IView {
    void sendCodeSuccess(Object obj);

    void onSetNewPhoneSuccess(Object obj);

}
