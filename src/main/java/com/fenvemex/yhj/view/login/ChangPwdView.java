/*
 * Declares argument-free callbacks for a successful password change and a sent code.
 */
package com.fenvemex.yhj.view.login;

import com.fenvemex.yhj.view.IView;

public interface ChangPwdView extends IView {
   void changeSuccess();
   void sendSuccess();
}
