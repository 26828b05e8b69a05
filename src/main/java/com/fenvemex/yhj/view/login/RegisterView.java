/*
 * Declares argument-free callbacks for a sent code and a completed registration.
 */
package com.fenvemex.yhj.view.login;

import com.fenvemex.yhj.view.IView;

public interface RegisterView extends IView {
    void sendSuccess();
    void registerSuccess();

}
