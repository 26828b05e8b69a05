/*
 * Declares callbacks for login success with a LoginModle, an onWxLoginSuccess result typed as
 * Object, and a sent code.
 */
package com.fenvemex.yhj.view.login;

import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.view.IView;

public interface LoginView extends IView {
  void loginSuccess(LoginModle mLoginModle);
  void onWxLoginSuccess(Object mObject);

  void sendCodeSuccess();


}
