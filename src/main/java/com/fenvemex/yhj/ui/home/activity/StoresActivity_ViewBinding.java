/*
 * Connects the store detail screen's header texts, empty view, list and refresh layout to views
 * found by id, and attaches debounced listeners for back, phone and the bottom area that all
 * forward the clicked view to one handler. The constructor fills the fields first, then the
 * listeners. unbind nulls the fields and removes the listeners, and fails on a second call.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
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

/**
 * Binds StoresActivity's fields and its three click sources (back, phone, map) to onViewClicked;
 * unbind() reverses it and throws the second time.
 */
public class StoresActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a repeated call.
   */
  private StoresActivity target;

  private View backView;
  private View phoneView;
  private View bottomView;

  @UiThread
  public StoresActivity_ViewBinding(StoresActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listeners below can call it.
   */
  @UiThread
  public StoresActivity_ViewBinding(final StoresActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_not_data_content, "field 'contentText'", TextView.class);
    target.storesImage = Utils.findRequiredViewAsType(source, R.id.iv_stores, "field 'storesImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_stores_name, "field 'nameText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_stores_details_score, "field 'scoreText'", TextView.class);
    target.totalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_stores_details_total_score, "field 'totalScoreText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.stores_details_business_time, "field 'timeText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_distance, "field 'distanceText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.tv_stores_details_location, "field 'locationText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_empty, "field 'emptyLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound from srl_optimization, so the layout must use that id for a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_optimization, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The three click sources have no fields; each view is kept so unbind() can drop its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three sources pass the clicked view, so the handler tells them apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stores_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    bottomView = view;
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
    StoresActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.contentText = null;
    target.storesImage = null;
    target.nameText = null;
    target.scoreText = null;
    target.totalScoreText = null;
    target.timeText = null;
    target.distanceText = null;
    target.locationText = null;
    target.emptyLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each saved view was set in the constructor, so removing listeners here cannot hit null on
    // the first call.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
