/*
 * Base screen that runs layout, view binding, presenter, status bar setup and then the subclass's
 * initView inside onCreate. Subclasses supply the layout id, their view setup and a presenter,
 * which may be null. The loading dialog and the lifecycle transformer serve the IView calls that
 * presenters make. onDestroy tears down in turn: first the dialog, then the presenter, then the
 * bindings.
 */
package com.fenvemex.yhj.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.view.IView;
import com.fenvemex.yhj.wedgit.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：布局、ButterKnife 绑定、Presenter、沉浸式状态栏、公共标题栏与加载框。
 * 顺序：setContentView → bind → mContext → Presenter → 沉浸式 → initView。
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements IView {
    /**
     * Set to this in onCreate, so it is null in anything that runs before onCreate.
     */
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    /**
     * 公共标题栏（layout_title），由 initTitle 查找
     */
    protected View titleBar;
    protected TextView tvTitle;
    protected TextView rightTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because binding searches the
        // window's decor view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // May be null, since screens without a presenter return null; onDestroy checks for it.
        presenter = onBindPresenter();
        if (isHasImmersion()) {
            initImmersionBar();
        }
        // Runs last so bound views, mContext and the presenter are all ready when the subclass
        // sets up.
        initView();
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract P onBindPresenter();

    protected P getPresenter() {
        return presenter;
    }

    protected boolean isHasImmersion() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * 查找公共标题栏，返回键关闭页面；右侧文字默认隐藏
     */
    protected void initTitle() {
        titleBar = findViewById(R.id.title_bar);
        tvTitle = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        // The layout must contain iv_back, since the listener is set without a null check.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void showLoading() {
        // Built on the first call and reused by later ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求在页面销毁时自动取消
     */
    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy, while its window is still attached.
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
