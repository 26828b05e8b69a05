/*
 * Binds the fields of ShopAddCommentActivity to views found under a source view, and routes taps
 * on the publish button to target.onViewClicked through a DebouncingOnClickListener. The
 * constructor fills every field in one pass, and each lookup fails at once if its id is missing or
 * its view has the wrong type. The publish view is also kept in view7f09034f so that unbind can
 * detach its listener. After unbind, every bound field is null. Calling unbind a second time
 * throws instead of doing nothing.
 */
package com.fenvemex.yhj.ui.shop.activity;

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

import com.hedgehog.ratingbar.RatingBar;
import com.fenvemex.yhj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopAddCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings are already cleared.
   */
  private ShopAddCommentActivity target;

  /**
   * Keeps the publish view, which is the only view given a listener here, so unbind can remove
   * that listener.
   */
  private View view7f09034f;

  @UiThread
  public ShopAddCommentActivity_ViewBinding(ShopAddCommentActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // resolve; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddCommentActivity_ViewBinding(final ShopAddCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not the given class;
    // the quoted text names the field in that error.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.left_fl, "field 'mFlowLayout'", TagFlowLayout.class);
    target.ratingbarAll = Utils.findRequiredViewAsType(source, R.id.ratingbar_all, "field 'ratingbarAll'", RatingBar.class);
    target.totalScoreText = Utils.findRequiredViewAsType(source, R.id.shop_comment_score, "field 'totalScoreText'", TextView.class);
    target.totalScoreContentText = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_score, "field 'totalScoreContentText'", TextView.class);
    target.ratingbarService = Utils.findRequiredViewAsType(source, R.id.ratingbar_service, "field 'ratingbarService'", RatingBar.class);
    target.serverScoreText = Utils.findRequiredViewAsType(source, R.id.shop_comment_server_score, "field 'serverScoreText'", TextView.class);
    target.serverScoreContentText = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_server_score, "field 'serverScoreContentText'", TextView.class);
    target.ratingbarGoods = Utils.findRequiredViewAsType(source, R.id.ratingbar_goods, "field 'ratingbarGoods'", RatingBar.class);
    target.goodsScoreText = Utils.findRequiredViewAsType(source, R.id.shop_comment_goods_score, "field 'goodsScoreText'", TextView.class);
    target.goodsScoreContentText = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_goods_score, "field 'goodsScoreContentText'", TextView.class);
    target.ratingbarEnv = Utils.findRequiredViewAsType(source, R.id.ratingbar_env, "field 'ratingbarEnv'", RatingBar.class);
    target.envScoreText = Utils.findRequiredViewAsType(source, R.id.shop_comment_env_score, "field 'envScoreText'", TextView.class);
    target.envScoreContentText = Utils.findRequiredViewAsType(source, R.id.tv_shop_shop_comment_env_score, "field 'envScoreContentText'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Looks up the publish view once and uses it both for the tvPublish field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view7f09034f = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap publishes once rather
    // than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.shop_comment_icon, "field 'headImage'", ImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.shop_comment_nickname, "field 'nicknameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'contentText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before nulling the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.backImage = null;
    target.mFlowLayout = null;
    target.ratingbarAll = null;
    target.totalScoreText = null;
    target.totalScoreContentText = null;
    target.ratingbarService = null;
    target.serverScoreText = null;
    target.serverScoreContentText = null;
    target.ratingbarGoods = null;
    target.goodsScoreText = null;
    target.goodsScoreContentText = null;
    target.ratingbarEnv = null;
    target.envScoreText = null;
    target.envScoreContentText = null;
    target.llContainer = null;
    target.recyclerView = null;
    target.tvPublish = null;
    target.headImage = null;
    target.nicknameText = null;
    target.contentText = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
