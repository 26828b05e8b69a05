/*
 * Connects SearchActivity's annotated view fields and click handler to its layout, and later
 * releases them. The constructor finds each field's view by id under a source view and assigns it
 * straight into the activity. For the four clickable views it also installs a listener that
 * forwards to onViewClicked, keeping each of those views in a field. unbind reverses this: it
 * clears the activity fields, removes the four listeners and drops its own references. It can run
 * only once.
 */
package com.fenvemex.yhj.ui;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target means the bindings were already
   * cleared.
   */
  private SearchActivity target;

  /**
   * These four fields each hold a view that got a click listener, so unbind can detach it.
   */
  private View view2131297041;
  private View view2131296493;
  private View view2131297113;
  private View view2131296526;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this text when the id is missing,
    // so every bound view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297041 = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes each accepted click to
    // the single onViewClicked handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", TagFlowLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.tv_home_search, "field 'searchText'", TextView.class);
    view2131296493 = view;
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
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'historyDeleteImage' and method 'onViewClicked'");
    target.historyDeleteImage = Utils.castView(view, R.id.iv_history_delete, "field 'historyDeleteImage'", ImageView.class);
    view2131296526 = view;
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
    SearchActivity target = this.target;
    // A second unbind call fails here instead of going on to the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.flHistory = null;
    target.editText = null;
    target.searchText = null;
    target.recyclerView = null;
    target.historyLayout = null;
    target.emptyLayout = null;
    target.deleteImage = null;
    target.historyDeleteImage = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
