/*
 * Binds the rv_list, smartRefreshLayout and emptyLayout fields of UsefulDiscountsFragment from the
 * inflated source view, and unbind nulls them. The constructor must run before the fragment uses
 * those fields.
 */
package com.fenvemex.yhj.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsefulDiscountsFragment_ViewBinding implements Unbinder {
  private UsefulDiscountsFragment target;

  @UiThread
  public UsefulDiscountsFragment_ViewBinding(UsefulDiscountsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when rv_list is missing from the layout or is not a
    // RecyclerView.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsefulDiscountsFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;
  }
}
