/*
 * Wires the fragment's view fields and click handler to views found under the given root: each
 * required view is looked up by id and cast to its field's type, and the checkbox and delete
 * button both send clicks to onViewClicked through debouncing listeners. The two clickable views
 * are kept so unbind can detach their listeners after nulling the fragment's fields.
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

public class CollectContentFragment_ViewBinding implements Unbinder {
  private CollectContentFragment target;

  private View checkBoxViewRef;
  private View deleteButtonViewRef;

  @UiThread
  public CollectContentFragment_ViewBinding(final CollectContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'deleteLayout'", LinearLayout.class);
    View view;
    // Fetched once as a plain View so one reference serves both the field cast and the click
    // listener; the description names both uses for the lookup's failure message.
    view = Utils.findRequiredView(source, R.id.checkbox_goods_select, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox_goods_select, "field 'checkBox'", CheckBox.class);
    checkBoxViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteButton' and method 'onViewClicked'");
    target.deleteButton = Utils.castView(view, R.id.btn_delete, "field 'deleteButton'", Button.class);
    deleteButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectContentFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.deleteLayout = null;
    target.checkBox = null;
    target.deleteButton = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    // Clearing the listeners removes the anonymous listeners, which hold the fragment, from the
    // views.
    checkBoxViewRef.setOnClickListener(null);
    checkBoxViewRef = null;
    deleteButtonViewRef.setOnClickListener(null);
    deleteButtonViewRef = null;
  }
}
