package com.fenvemex.yhj.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds ShopDetailsActivity's fields to its layout and routes every clickable view to
 * onViewClicked. unbind undoes both.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090401;

  private View view7f090402;

  private View view7f090403;

  private View view7f090404;

  private View view7f090405;

  private View view7f090406;

  private View view7f090407;

  private View view7f090408;

  private View view7f090409;

  private View view7f09040a;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Views are looked up under the window's decor view, so the header partial counts too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_address, "field 'addressText'", TextView.class);
    target.mShopActive = Utils.findRequiredViewAsType(source, R.id.tv_shop_active, "field 'mShopActive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.lineGoods = Utils.findRequiredView(source, R.id.line_goods, "field 'lineGoods'");
    target.lineComments = Utils.findRequiredView(source, R.id.line_comments, "field 'lineComments'");
    view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'collectImage' and method 'onViewClicked'");
    target.collectImage = Utils.castView(view, R.id.tv_soucang, "field 'collectImage'", TextView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationText = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_location, "field 'locationText'", TextView.class);
    target.llQiandao = Utils.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabsLayout'", LinearLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_photos, "field 'photoRecyclerView'", RecyclerView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_distance, "field 'distanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_details_info, "method 'onViewClicked'");
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_details_phone, "method 'onViewClicked'");
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_coupons, "method 'onViewClicked'");
    view7f09040a = view;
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
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.addressText = null;
    target.mShopActive = null;
    target.ivPhone = null;
    target.ivComment = null;
    target.tvGoods = null;
    target.tvComments = null;
    target.lineGoods = null;
    target.lineComments = null;
    target.collectImage = null;
    target.locationText = null;
    target.llQiandao = null;
    target.llGoods = null;
    target.llComments = null;
    target.tabsLayout = null;
    target.photoRecyclerView = null;
    target.distanceText = null;

    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
