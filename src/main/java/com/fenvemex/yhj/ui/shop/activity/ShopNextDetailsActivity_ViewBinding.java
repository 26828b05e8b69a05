/*
 * Connects ShopNextDetailsActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id, casts it to the field's type, and gives each of the eight
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. A required id
 * missing from the layout makes the lookup throw with a message naming the field or method. unbind
 * clears the target's fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Holds the target and each clicked view so that unbind can detach their listeners later.
 */
public class ShopNextDetailsActivity_ViewBinding implements Unbinder {
  private ShopNextDetailsActivity target;

  /**
   * These eight fields keep the clickable views so that unbind can remove their listeners; they
   * are not read anywhere else.
   */
  private View view7f0901b2;

  private View view7f090132;

  private View view7f090128;

  private View view7f090375;

  private View view7f090366;

  private View view7f09012a;

  private View view7f0901a5;

  private View view7f0902bd;

  @UiThread
  public ShopNextDetailsActivity_ViewBinding(ShopNextDetailsActivity target) {
    // Searches the window's decor view, so the ids are looked up across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNextDetailsActivity_ViewBinding(ShopNextDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The cast is checked against the given class, so a layout view of another type fails with a
    // message naming the field.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mShopName'", TextView.class);
    target.mShopTime = Utils.findRequiredViewAsType(source, R.id.shop_details_business_time, "field 'mShopTime'", TextView.class);
    target.mShopTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_total_score, "field 'mShopTotalScore'", TextView.class);
    target.mShopDetailsScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_score, "field 'mShopDetailsScore'", TextView.class);
    target.mShopTypeCoupons = Utils.findRequiredViewAsType(source, R.id.tv_type_coupons, "field 'mShopTypeCoupons'", TextView.class);
    target.mShopActive = Utils.findRequiredViewAsType(source, R.id.tv_shop_active, "field 'mShopActive'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mIvAvatar'", ImageView.class);
    // tv_soucang is both a bound field and a click target, so it is found once, cast into
    // collectImage and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'collectImage' and method 'onViewClicked'");
    target.collectImage = Utils.castView(view, R.id.tv_soucang, "field 'collectImage'", TextView.class);
    view7f090375 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so quick repeat taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_soucang, the address view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_shop_details_address, "field 'mShopAddress' and method 'onViewClicked'");
    target.mShopAddress = Utils.castView(view, R.id.tv_shop_details_address, "field 'mShopAddress'", TextView.class);
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvShopImg = Utils.findRequiredViewAsType(source, R.id.rv_shop_img, "field 'mRvShopImg'", RecyclerView.class);
    target.mRvShopTag = Utils.findRequiredViewAsType(source, R.id.rv_shop_tag, "field 'mRvShopTag'", RecyclerView.class);
    // The remaining six clickable views have no field in the activity and are kept here only so
    // unbind can clear them.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_search, "method 'onViewClicked'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_details_phone, "method 'onViewClicked'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_coupons, "method 'onViewClicked'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onViewClicked'");
    view7f0902bd = view;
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
    ShopNextDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from keeping its views alive after unbind.
    target.mShopName = null;
    target.mShopTime = null;
    target.mShopTotalScore = null;
    target.mShopDetailsScore = null;
    target.mShopTypeCoupons = null;
    target.mShopActive = null;
    target.mIvAvatar = null;
    target.collectImage = null;
    target.mShopAddress = null;
    target.mRvShopImg = null;
    target.mRvShopTag = null;

    // Each listener captures the activity, so removing it breaks the reference from view to
    // activity.
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
  }
}
