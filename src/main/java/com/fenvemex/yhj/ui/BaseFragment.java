/*
 * Base fragment that inflates and binds its layout, creates the presenter and runs initView in
 * onCreateView, then calls lazyLoadData once per view, once the view exists and the visibility
 * hint is true. The flags isViewCreated and isLoaded are shared by onViewCreated,
 * setUserVisibleHint and onDestroyView, so whichever of the view or the hint comes last starts the
 * load. Bindings and requests end with the view, while the presenter is detached only in
 * onDestroy.
 */
package com.fenvemex.yhj.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.IView;
import com.fenvemex.yhj.wedgit.LoadingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、绑定、Presenter、initView，以及懒加载——视图已创建且第一次对用户可见时调用一次
 * lazyLoadData。由事务直接添加的 Fragment 默认可见，视图创建后即加载。
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements IView {
    /**
     * Set in onAttach, so it is available before onCreateView runs.
     */
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called on every view creation, so a rebuilt view gets a new presenter.
        presenter = onBindPresenter();
        initView();
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: a pager sets the hint to true before the view exists, so this skips;
        // onViewCreated later finds both flags right and loads. isLoaded is set before
        // lazyLoadData so a reentrant call does not load twice.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void lazyLoadData();

    public abstract P onBindPresenter();

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // No dialog is made while the fragment is detached, since getActivity is then null.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
        isViewCreated = false;
        // Cleared so a rebuilt view loads again the next time it is visible.
        isLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a later call does not unbind twice, which would throw.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
