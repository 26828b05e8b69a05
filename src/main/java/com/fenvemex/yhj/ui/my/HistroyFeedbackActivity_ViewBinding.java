/*
 * Fills HistroyFeedbackActivity's refresh layout, list and empty-state layout from its view tree
 * and nulls them on unbind; nothing here is clickable.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HistroyFeedbackActivity's list views.
 */
public class HistroyFeedbackActivity_ViewBinding implements Unbinder {
  private HistroyFeedbackActivity target;

  @UiThread
  public HistroyFeedbackActivity_ViewBinding(HistroyFeedbackActivity target) {
    // Looks in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistroyFeedbackActivity_ViewBinding(final HistroyFeedbackActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or not of the given class, using the quoted field name in the
    // message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistroyFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat unbind fails the null check and throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvList = null;
    target.emptyLayout = null;
  }
}
