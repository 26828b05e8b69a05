/*
 * Connects nine views in the search layout to fields of GoodsSearchActivity. Four of them are also
 * wired to its onViewClicked: back, search, text delete and history delete. For each clickable
 * view the constructor finds it, casts it into the field, keeps the raw view and attaches a
 * debouncing click listener. unbind() sets the fields to null, then detaches the listeners through
 * the kept views, and throws if called twice.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  /**
   * These four views are kept apart from the activity's fields so unbind() can still remove their
   * listeners after those fields are set to null.
   */
  private View ivBackView;

  private View searchTextView;

  private View deleteImageView;

  private View historyDeleteImageView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same View object is both stored in the
    // typed field and used as the listener host. The message names both the field and the method
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is
    // processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box, list, layouts and refresh view are looked up and cast in one step, because
    // they get no click handling.
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.tv_home_search, "field 'searchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'recyclerView'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'historyLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = Utils.castView(view, R.id.tv_search_delete, "field 'deleteImage'", ImageView.class);
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'historyDeleteImage' and method 'onViewClicked'");
    target.historyDeleteImage = Utils.castView(view, R.id.iv_history_delete, "field 'historyDeleteImage'", ImageView.class);
    historyDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.editText = null;
    target.searchText = null;
    target.recyclerView = null;
    target.historyLayout = null;
    target.emptyLayout = null;
    target.deleteImage = null;
    target.historyDeleteImage = null;
    target.refreshLayout = null;

    // Each listener is removed and its kept view released, so no view keeps a listener that still
    // refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    historyDeleteImageView.setOnClickListener(null);
    historyDeleteImageView = null;
  }
}
