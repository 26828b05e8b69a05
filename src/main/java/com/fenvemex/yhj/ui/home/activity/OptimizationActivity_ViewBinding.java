/*
 * Fills the activity's view fields and click handlers from a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. Each required
 * view is looked up by id and cast to its field's type, and the lookup fails if the view is
 * missing. The sort label, the area header and the back button all send clicks to onViewClicked
 * through debouncing listeners. Their views are kept so that unbind can remove those listeners.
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
import com.stx.xhb.androidx.XBanner;

public class OptimizationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private OptimizationActivity target;

  /**
   * These views have click listeners and are kept only so unbind can detach them.
   */
  private View sortTextView;
  private View areaLayoutView;
  private View backView;

  @UiThread
  public OptimizationActivity_ViewBinding(OptimizationActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimizationActivity_ViewBinding(final OptimizationActivity target, View source) {
    this.target = target;

    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    target.lineGoodsClass = Utils.findRequiredView(source, R.id.line_goods_class, "field 'lineGoodsClass'");
    target.lineAllGoods = Utils.findRequiredView(source, R.id.line_all_goods, "field 'lineAllGoods'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    View view;
    // Looked up once and used both for the sortText field and for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive_sequencing, "field 'sortText' and method 'onViewClicked'");
    target.sortText = Utils.castView(view, R.id.tv_comprehensive_sequencing, "field 'sortText'", TextView.class);
    sortTextView = view;
    // The debouncing listener passes clicks to onViewClicked, where the view's id picks the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_empty, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_optimization, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_optimization, "field 'xBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_all_business_district, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.ll_all_business_district, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_area, "field 'areaRecyclerView'", RecyclerView.class);
    target.allAreaText = Utils.findRequiredViewAsType(source, R.id.tv_business_district, "field 'allAreaText'", TextView.class);
    target.notDataText = Utils.findRequiredViewAsType(source, R.id.tv_not_data_content, "field 'notDataText'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyImage'", ImageView.class);
    // The back button gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    OptimizationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field on the activity to null, so any code that reads them afterwards has
    // to allow for null.
    target.tvCollect = null;
    target.tvShare = null;
    target.tvGoodsClass = null;
    target.lineGoodsClass = null;
    target.lineAllGoods = null;
    target.recyclerView = null;
    target.titleText = null;
    target.sortText = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.xBanner = null;
    target.areaLayout = null;
    target.areaRecyclerView = null;
    target.allAreaText = null;
    target.notDataText = null;
    target.emptyImage = null;

    // The listeners are removed so these views no longer call back into the activity.
    sortTextView.setOnClickListener(null);
    sortTextView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
