/*
 * Connects the goods detail screen's fields to views found by id in a source view, and attaches
 * debounced click listeners that forward to the target. The constructor fills each field and
 * listener in a fixed order and keeps every clickable view in its own field; unbind then nulls the
 * target's fields and detaches those listeners. A missing id or a view of the wrong type makes the
 * ButterKnife Utils lookups throw, so the layout and the target's field types must agree.
 */
package com.fenvemex.yhj.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Binds GoodsDetailActivity's fields and click handlers. tv_back calls the no-argument
 * onViewClicked(); every other click source calls onViewClicked(View). unbind() reverses it and
 * throws the second time.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these ten holds a clickable view so unbind can remove its listener, even for iv_share
   * and tv_to_shop, which have no field on the target.
   */
  private View llStyleView;
  private View llServiceView;
  private View llParamView;
  private View tvBackView;
  private View goodDetailBottomShareView;
  private View goodDetailBottomLikeView;
  private View goodDetailBottomStoreView;
  private View llDetailLikeView;
  private View ivShareView;
  private View tvToShopView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target's field where there is one,
    // saved, then given a listener.
    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_goods_details, "field 'viewPager'", ViewPager.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'detailsLayout'", LinearLayout.class);
    target.imageSizeText = Utils.findRequiredViewAsType(source, R.id.tv_details_image_size, "field 'imageSizeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_nickname, "field 'titleText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingBar'", RatingBar.class);
    target.goodsScoreText = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'goodsScoreText'", TextView.class);
    target.totalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_score, "field 'totalScoreText'", TextView.class);
    target.stylesChooseText = Utils.findRequiredViewAsType(source, R.id.tv_styles_to_choose, "field 'stylesChooseText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.tv_goods_marker_price, "field 'marketPriceText'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'goodsImage'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The view is looked up untyped first so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onViewClicked'");
    target.llStyle = Utils.castView(view, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    llStyleView = view;
    // DebouncingOnClickListener forwards a click to doClick only if none of these listeners
    // handled one just before, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked(View) can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views between the clickable ones are bound by type in a single step.
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_service, "field 'serviceText'", TextView.class);
    target.referencePriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_reference_price, "field 'referencePriceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_param, "field 'llParam' and method 'onViewClicked'");
    target.llParam = Utils.castView(view, R.id.ll_param, "field 'llParam'", LinearLayout.class);
    llParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.detailLikeImage = Utils.findRequiredViewAsType(source, R.id.iv_detail_like, "field 'detailLikeImage'", ImageView.class);
    target.detailLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_details_like, "field 'detailLikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the others, this forwards nothing, so the handler cannot tell which view was
        // tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_detail_bottom_share, "field 'mBottomShare' and method 'onViewClicked'");
    target.mBottomShare = Utils.castView(view, R.id.good_detail_bottom_share, "field 'mBottomShare'", TextView.class);
    goodDetailBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_detail_bottom_like, "field 'mBottomLike' and method 'onViewClicked'");
    target.mBottomLike = Utils.castView(view, R.id.good_detail_bottom_like, "field 'mBottomLike'", TextView.class);
    goodDetailBottomLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_detail_bottom_store, "field 'mBottomStror' and method 'onViewClicked'");
    target.mBottomStror = Utils.castView(view, R.id.good_detail_bottom_store, "field 'mBottomStror'", TextView.class);
    goodDetailBottomStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The like area is cast to RelativeLayout, so the layout's ll_detail_like must be one.
    view = Utils.findRequiredView(source, R.id.ll_detail_like, "field 'mLLlike' and method 'onViewClicked'");
    target.mLLlike = Utils.castView(view, R.id.ll_detail_like, "field 'mLLlike'", RelativeLayout.class);
    llDetailLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mGoodsStatus and llContainer are display-only, so they get no listener.
    target.mGoodsStatus = Utils.findRequiredViewAsType(source, R.id.rl_goods_status, "field 'mGoodsStatus'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Only a click handler is wanted here, so the view is not cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same as iv_share: no field, only a saved view and a listener.
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "method 'onViewClicked'");
    tvToShopView = view;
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
    // Copied to a local before this.target is cleared, so the fields can still be nulled below.
    GoodsDetailActivity target = this.target;
    // Nulling this.target right after the check makes any later call fail here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to its bound views.
    target.viewPager = null;
    target.detailsLayout = null;
    target.imageSizeText = null;
    target.titleText = null;
    target.storeNameText = null;
    target.ratingBar = null;
    target.goodsScoreText = null;
    target.totalScoreText = null;
    target.stylesChooseText = null;
    target.marketPriceText = null;
    target.goodsImage = null;
    target.webview = null;
    target.llStyle = null;
    target.llService = null;
    target.serviceText = null;
    target.referencePriceLayout = null;
    target.llParam = null;
    target.detailLikeImage = null;
    target.detailLikeTv = null;
    target.tvBack = null;
    target.mBottomShare = null;
    target.mBottomLike = null;
    target.mBottomStror = null;
    target.mLLlike = null;
    target.mGoodsStatus = null;
    target.llContainer = null;

    // Listeners are removed and the saved views released, so a click after unbind cannot reach the
    // target.
    llStyleView.setOnClickListener(null);
    llStyleView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llParamView.setOnClickListener(null);
    llParamView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    goodDetailBottomShareView.setOnClickListener(null);
    goodDetailBottomShareView = null;
    goodDetailBottomLikeView.setOnClickListener(null);
    goodDetailBottomLikeView = null;
    goodDetailBottomStoreView.setOnClickListener(null);
    goodDetailBottomStoreView = null;
    llDetailLikeView.setOnClickListener(null);
    llDetailLikeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    // Every saved view was set in the constructor, so none of these is null on the first unbind.
    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
  }
}
