/*
 * Presenter for the message screen that holds an IMesaageView through BasePresenter and exposes a
 * getData entry point without parameters.
 */
package com.fenvemex.yhj.presenter.home;

import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.home.IMesaageView;

public class MessagePresenter extends BasePresenter<IMesaageView> {

    public MessagePresenter(IMesaageView view) {
        super(view);
    }

    public void getData() {
    }
}
