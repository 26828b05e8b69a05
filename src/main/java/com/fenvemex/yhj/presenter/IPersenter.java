/*
 * Contract for presenters bound to one IView: attach it, detach it, and fetch the current view.
 */
package com.fenvemex.yhj.presenter;

import com.fenvemex.yhj.view.IView;

public interface IPersenter<T extends IView> {

    void attachView(T view);

    void detachView();

    T getView();

}
