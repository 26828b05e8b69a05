/*
 * Binds six views of the comment screen onto AllCommentActivity's fields and sends back-icon
 * clicks to onViewClicked through a debouncing listener. unbind nulls the fields and removes that
 * listener; calling it a second time throws.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, and castView checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come straight after an accepted one, so a double
    // tap on the back icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_all_comment, "field 'mRecyclerView'", RecyclerView.class);
    // mEmptyView is declared as a plain View, so it is bound without a type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.ll_not_data, "field 'mEmptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_all_comment, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
    target.relativeLayout = null;

    // Removing the listener drops the click handler's reference to the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
