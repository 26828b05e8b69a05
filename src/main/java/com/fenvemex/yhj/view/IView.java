/*
 * Base page contract: a loading indicator, plus an RxLifecycle transformer that binds requests to
 * the page.
 */
package com.fenvemex.yhj.view;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 所有页面接口的基础：加载框与请求的生命周期绑定
 */
public interface IView {
    void showLoading();

    void dismissLoading();

    <T> LifecycleTransformer<T> getLifecycleTransformer();
}
