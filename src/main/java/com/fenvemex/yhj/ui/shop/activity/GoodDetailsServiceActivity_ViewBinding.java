/*
 * Connects the three @BindView fields and the back-button click of GoodDetailsServiceActivity to
 * their views, and later disconnects them. The constructor looks up each id under a source view
 * and assigns the activity's fields. It also routes iv_back clicks to the activity's onClick.
 * unbind reverses all of this and may run only once.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Keeps the target activity and the clicked view so that unbind can clear both.
 */
public class GoodDetailsServiceActivity_ViewBinding implements Unbinder {
  private GoodDetailsServiceActivity target;

  private View ivBackClickView;

  @UiThread
  public GoodDetailsServiceActivity_ViewBinding(GoodDetailsServiceActivity target) {
    // Without an explicit root, the activity's decor view is used, so every id in the window is
    // searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsServiceActivity_ViewBinding(final GoodDetailsServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or has the wrong type, binding fails with a message
    // that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the ivBack field and the click handler, which is why the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores taps that arrive too soon after the previous one, and then
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsServiceActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the old view
    // no longer holds on to it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
