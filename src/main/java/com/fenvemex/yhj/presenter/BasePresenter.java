/*
 * Holds the view through a WeakReference, so a presenter never keeps its view alive by itself.
 * Subclasses get the view through getView and share two loading-dialog helpers that forward to it.
 */
package com.fenvemex.yhj.presenter;

import com.fenvemex.yhj.view.IView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<T extends IView> implements IPersenter<T> {

    private Reference<T> mViewReference;

    public BasePresenter(T view) {
        attachView(view);
    }

    @Override
    public void attachView(T view) {
        mViewReference = new WeakReference<>(view);
    }


    @Override
    public void detachView() {
        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }
    }

    /**
     * Returns null once the view has been garbage-collected. After detachView the reference field
     * itself is null, so calls must stay between attach and detach.
     */
    @Override
    public T getView() {
        return mViewReference.get() ;
    }

    public void showLoadingDialog() {
        getView().showLoading();
    }

    public void dismissLoadingDialog() {
        getView().dismissLoading();
    }
}
