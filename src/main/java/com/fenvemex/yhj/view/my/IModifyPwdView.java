/*
 * Declares Object-typed success callbacks for sending a code and modifying the password.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IModifyPwdView extends IView {
    void sendCodeSuccess(Object obj);

    void onModifyPwdSuccess(Object obj);

}
