/*
 * Binds the CityWelfareActivity layout's views to the activity's fields and sends clicks on four
 * views to its onViewClicked(View), then undoes both in unbind. The two-argument constructor looks
 * up each id under the given root view, and the ButterKnife Utils lookups throw if an id is
 * missing or has the wrong type. The views that get click listeners are also kept in this class's
 * own fields, so unbind can detach those listeners after the activity's fields are cleared. unbind
 * may run once per instance; a second call throws.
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

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class CityWelfareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; null marks the bindings as cleared.
   */
  private CityWelfareActivity target;

  /**
   * The views that have click listeners are kept here so unbind can remove each listener again.
   */
  private View ivBackView;

  private View llGoodsClassView;

  private View llAllGoodsView;

  private View tvDistanceView;

  @UiThread
  public CityWelfareActivity_ViewBinding(CityWelfareActivity target) {
    // With no root given, the whole window's decor view is searched, so ids anywhere in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityWelfareActivity_ViewBinding(final CityWelfareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back serves both as a field and as a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener's anonymous class holds on to the final target, which is why unbind must clear
    // every listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sources pass the clicked view, so onViewClicked can tell them apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    target.lineGoodsClass = Utils.findRequiredView(source, R.id.line_goods_class, "field 'lineGoodsClass'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_welfare, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cv_familiarRecyclerView, "field 'recyclerView'", FamiliarRecyclerView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.tv_welfare_all_area, "field 'areaText'", TextView.class);
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_welfare_area, "field 'areaRecyclerView'", RecyclerView.class);
    target.areaImage = Utils.findRequiredViewAsType(source, R.id.iv_welfare_all_area, "field 'areaImage'", ImageView.class);
    target.notDataText = Utils.findRequiredViewAsType(source, R.id.tv_not_data_content, "field 'notDataText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_empty, "field 'emptyLayout'", LinearLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_welfare, "field 'xBanner'", XBanner.class);
    // The next three views only take clicks and have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_goods_class, "method 'onViewClicked'");
    llGoodsClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_goods, "method 'onViewClicked'");
    llAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "method 'onViewClicked'");
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityWelfareActivity target = this.target;
    // Calling unbind twice is rejected here instead of failing later on the nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvGoodsClass = null;
    target.lineGoodsClass = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.areaText = null;
    target.areaRecyclerView = null;
    target.areaImage = null;
    target.notDataText = null;
    target.emptyLayout = null;
    target.xBanner = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity through
    // the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGoodsClassView.setOnClickListener(null);
    llGoodsClassView = null;
    llAllGoodsView.setOnClickListener(null);
    llAllGoodsView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
  }
}
