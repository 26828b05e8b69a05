/*
 * Fills ShopFragment's view fields from the inflated layout and sends clicks on seven views to
 * onViewClicked, which switches on the view id. The constructor has to run on the UI thread
 * against the fragment's root view. unbind then reverses everything by nulling the fields and
 * detaching the click listeners. A second unbind call fails with IllegalStateException because
 * target has already been cleared.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These keep the clickable views so that unbind can remove their listeners without looking them
   * up again.
   */
  private View tvSearchClick;
  private View llFocusClick;
  private View tvGoodsClassClick;
  private View llGoodsClassClick;
  private View llAllGoodsClick;
  private View llDistanceClick;
  private View tvAllAreaClick;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap on search
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
    target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    tvGoodsClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineGoodsClass is declared as a plain View, so it is assigned without a cast.
    target.lineGoodsClass = Utils.findRequiredView(source, R.id.line_goods_class, "field 'lineGoodsClass'");
    view = Utils.findRequiredView(source, R.id.ll_goods_class, "field 'llGoodsClass' and method 'onViewClicked'");
    target.llGoodsClass = Utils.castView(view, R.id.ll_goods_class, "field 'llGoodsClass'", LinearLayout.class);
    llGoodsClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    target.lineAllGoods = Utils.findRequiredView(source, R.id.line_all_goods, "field 'lineAllGoods'");
    view = Utils.findRequiredView(source, R.id.ll_all_goods, "field 'llAllGoods' and method 'onViewClicked'");
    target.llAllGoods = Utils.castView(view, R.id.ll_all_goods, "field 'llAllGoods'", LinearLayout.class);
    llAllGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    llDistanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rvShops'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.layoutStickHeader = Utils.findRequiredViewAsType(source, R.id.layout_stick_header, "field 'layoutStickHeader'", LinearLayout.class);
    target.srlShops = Utils.findRequiredViewAsType(source, R.id.srl_shops, "field 'srlShops'", SmartRefreshLayout.class);
    target.areaRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view_area, "field 'areaRecycleView'", RecyclerView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_area, "field 'areaLayout'", LinearLayout.class);
    // tv_all_area is both the allAreaText field, whose text becomes the tab label, and a click
    // target for resetting the circle filter.
    view = Utils.findRequiredView(source, R.id.tv_all_area, "field 'allAreaText' and method 'onViewClicked'");
    target.allAreaText = Utils.castView(view, R.id.tv_all_area, "field 'allAreaText'", TextView.class);
    tvAllAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSearch = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.tvGoodsClass = null;
    target.lineGoodsClass = null;
    target.llGoodsClass = null;
    target.tvAllGoods = null;
    target.lineAllGoods = null;
    target.llAllGoods = null;
    target.tvDistance = null;
    target.llDistance = null;
    target.llTabs = null;
    target.rvShops = null;
    target.llContent = null;
    target.layoutStickHeader = null;
    target.srlShops = null;
    target.areaRecycleView = null;
    target.areaLayout = null;
    target.allAreaText = null;
    target.emptyLayout = null;

    // Each listener captures the fragment as target, so detaching them removes the views'
    // references back to the fragment.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    llFocusClick.setOnClickListener(null);
    llFocusClick = null;
    tvGoodsClassClick.setOnClickListener(null);
    tvGoodsClassClick = null;
    llGoodsClassClick.setOnClickListener(null);
    llGoodsClassClick = null;
    llAllGoodsClick.setOnClickListener(null);
    llAllGoodsClick = null;
    llDistanceClick.setOnClickListener(null);
    llDistanceClick = null;
    tvAllAreaClick.setOnClickListener(null);
    tvAllAreaClick = null;
  }
}
