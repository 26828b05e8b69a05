/*
 * Declares Object-typed success callbacks for sending a code and for onBingdingChangePhoneSuccess.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IBingdingChangePhoneView extends IView {
    void sendCodeSuccess(Object obj);

    void onBingdingChangePhoneSuccess(Object obj);
}
