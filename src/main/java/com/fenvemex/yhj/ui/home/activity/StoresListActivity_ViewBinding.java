/*
 * Fills StoresListActivity's four bound fields from views found by id and nulls them in unbind;
 * there are no click listeners to manage.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds StoresListActivity's list, refresh layout and empty view; unbind throws the second time.
 */
public class StoresListActivity_ViewBinding implements Unbinder {
  private StoresListActivity target;

  @UiThread
  public StoresListActivity_ViewBinding(StoresListActivity target) {
    // The decor view is the search root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresListActivity_ViewBinding(StoresListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes each lookup throw, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // srl_stores must be a SmartRefreshLayout in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_stores, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_empty, "field 'emptyLayout'", LinearLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_not_data_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target right after the check makes a repeated unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.contentText = null;
  }
}
