/*
 * Declares success callbacks for sending a code and binding, each taking an untyped Object.
 */
package com.fenvemex.yhj.view.login;

import com.fenvemex.yhj.view.IView;

public interface IBindWxLoginView extends IView {

    void onSendCodeSuccess(Object o);

    void onBindWxLoginSuccess(Object o);
}
