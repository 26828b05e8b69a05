/*
 * Binding for CollectGoodsFragment. The constructor fills the fragment's six view fields from the
 * source view. It gives the select-all box and the delete button a debounced listener that
 * forwards to onViewClicked and keeps those two views. unbind nulls the fields, removes the
 * listeners and refuses a second call.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CollectGoodsFragment's views; select-all and delete go to onViewClicked.
 */
public class CollectGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards means the bindings are already
   * gone.
   */
  private CollectGoodsFragment target;

  private View view7f090b41;
  private View view7f090b42;

  @UiThread
  public CollectGoodsFragment_ViewBinding(final CollectGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'deleteLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_goods_select, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox_goods_select, "field 'checkBox'", CheckBox.class);
    view7f090b41 = view;
    // CheckBox toggles its checked state before calling this listener, which onViewClicked depends
    // on when it copies the state to the rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button is both a field, whose text shows the count, and a click target.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteButton' and method 'onViewClicked'");
    target.deleteButton = Utils.castView(view, R.id.btn_delete, "field 'deleteButton'", Button.class);
    view7f090b42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    // No listener is set on the refresh layout here; the fragment attaches its own in initView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showDeleteLayout finds deleteLayout null and only clears the row flags.
    target.recyclerView = null;
    target.deleteLayout = null;
    target.checkBox = null;
    target.deleteButton = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment.
    view7f090b41.setOnClickListener(null);
    view7f090b41 = null;
    view7f090b42.setOnClickListener(null);
    view7f090b42 = null;
  }
}
