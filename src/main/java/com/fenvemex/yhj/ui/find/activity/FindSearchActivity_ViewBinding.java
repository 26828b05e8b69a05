/*
 * Connects a FindSearchActivity to its layout. The constructor looks up the search field, result
 * list, empty-state layout, delete icon and refresh layout under a root view and stores them in
 * the activity's fields. It also wires three views to the activity's onViewClicked. unbind
 * reverses this by clearing those fields and listeners, and it may run only once per binding.
 */
package com.fenvemex.yhj.ui.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  /**
   * Holds the delete view so unbind can detach its click listener; the other two view fields do
   * the same for the search and back views.
   */
  private View view7f090359;

  private View view7f090311;

  private View view7f0900ed;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    // This view is both stored in deleteImage and used as a click source, so it is found once
    // untyped, then cast, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = Utils.castView(view, R.id.tv_search_delete, "field 'deleteImage'", ImageView.class);
    view7f090359 = view;
    // The debouncing listener ignores a click that comes too soon after another. Each of the three
    // listeners hands the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.deleteImage = null;
    target.refreshLayout = null;

    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
