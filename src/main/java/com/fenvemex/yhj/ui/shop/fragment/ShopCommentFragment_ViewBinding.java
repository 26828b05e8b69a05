/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in source and assigns the view as the required type.
 * findRequiredViewAsType throws if a view is missing or of another type, and names the field in
 * its message. unbind sets the same twelve fields to null and forgets the target, so a second call
 * fails instead of repeating the work.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind; null means the bindings have been cleared.
   */
  private ShopCommentFragment target;

  /**
   * Must run on the UI thread, with source being the view the fragment layout was inflated into.
   */
  @UiThread
  public ShopCommentFragment_ViewBinding(ShopCommentFragment target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_comment_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_details_score, "field 'scoreText'", TextView.class);
    target.serviceScoreBar = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'serviceScoreBar'", RatingBar.class);
    target.serviceScoreText = Utils.findRequiredViewAsType(source, R.id.tv_details_service_score, "field 'serviceScoreText'", TextView.class);
    target.shopScoreBar = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'shopScoreBar'", RatingBar.class);
    target.shopScoreText = Utils.findRequiredViewAsType(source, R.id.tv_details_shop_score, "field 'shopScoreText'", TextView.class);
    target.environmentScoreBar = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'environmentScoreBar'", RatingBar.class);
    target.environmentScoreText = Utils.findRequiredViewAsType(source, R.id.tv_details_environment_score, "field 'environmentScoreText'", TextView.class);
    target.statisfactionText = Utils.findRequiredViewAsType(source, R.id.tv_details_satisfaction, "field 'statisfactionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentFragment target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected. It also makes the fragment's null
    // check on scoreText in setScoreViewData skip its work from this point on.
    target.mNestedScrollView = null;
    target.smartRefreshLayout = null;
    target.contentRecyclerView = null;
    target.emptyLayout = null;
    target.scoreText = null;
    target.serviceScoreBar = null;
    target.serviceScoreText = null;
    target.shopScoreBar = null;
    target.shopScoreText = null;
    target.environmentScoreBar = null;
    target.environmentScoreText = null;
    target.statisfactionText = null;
  }
}
