/*
 * Wires up ShareActivity's six annotated views and its click handler. For each id, the constructor
 * finds the view in the given source view and stores it in the matching field of the target. It
 * also keeps its own reference and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this by nulling the target fields and removing every
 * listener. unbind may run only once per binding, because it clears target and a second call
 * throws IllegalStateException.
 */
package com.fenvemex.yhj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ShareActivity target;

    /**
     * Held apart from the target's fields so that unbind can still remove listeners after those
     * fields are nulled.
     */
    private View wechatClickView;
    private View wechatMomentsClickView;
    private View qqClickView;
    private View qqSpaceClickView;
    private View cancleClickView;
    private View viewClickView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id,
        // so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a TextView; both messages name the field and the method, so the failing binding
        // is identifiable.
        view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
        target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", TextView.class);
        wechatClickView = view;
        // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so
        // a double tap cannot start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatMoments, "field 'wechatMoments' and method 'onViewClicked'");
        target.wechatMoments = Utils.castView(view, R.id.wechatMoments, "field 'wechatMoments'", TextView.class);
        wechatMomentsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
        target.qq = Utils.castView(view, R.id.qq, "field 'qq'", TextView.class);
        qqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqSpace, "field 'qqSpace' and method 'onViewClicked'");
        target.qqSpace = Utils.castView(view, R.id.qqSpace, "field 'qqSpace'", TextView.class);
        qqSpaceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", Button.class);
        cancleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        // This field is declared as a plain View, so no type cast is checked.
        target.view = view;
        viewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast at the check above.
        this.target = null;

        target.wechat = null;
        target.wechatMoments = null;
        target.qq = null;
        target.qqSpace = null;
        target.cancle = null;
        target.view = null;

        // Removing the listeners drops the anonymous listeners' path back to the activity through
        // target.
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
        wechatMomentsClickView.setOnClickListener(null);
        wechatMomentsClickView = null;
        qqClickView.setOnClickListener(null);
        qqClickView = null;
        qqSpaceClickView.setOnClickListener(null);
        qqSpaceClickView = null;
        cancleClickView.setOnClickListener(null);
        cancleClickView = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
    }
}
