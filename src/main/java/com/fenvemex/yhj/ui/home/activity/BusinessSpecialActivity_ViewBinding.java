/*
 * Connects BusinessSpecialActivity's view fields to the views in its layout, and sends clicks on
 * ten of those views to the activity's onViewClicked. The constructor finds each view by id under
 * a root view, casts it to the field's type and stores it on the target. Each view that gets a
 * click listener is also kept in a field of this class so unbind can detach that listener. unbind
 * clears the target's view fields, removes the listeners and drops the kept views. It only works
 * after the constructor has run, and a second call throws.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class BusinessSpecialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private BusinessSpecialActivity target;

  /**
   * This field and the nine below hold the views that received a click listener, so unbind can
   * remove exactly those listeners.
   */
  private View ivBackView;

  private View tvAllCommentsView;

  private View likeLayoutView;

  private View collectLayoutView;

  private View shareLayoutView;

  private View commitTextView;

  /**
   * The last four kept views have no field on the activity; they only carry a click listener.
   */
  private View specialAdmireLayoutView;

  private View specialCommentLayoutView;

  private View specialCollectLayoutView;

  private View toShopView;

  /**
   * Searches from the window's decor view, so it finds views anywhere in the activity's window;
   * the content view must already be set or the required lookups fail.
   */
  @UiThread
  public BusinessSpecialActivity_ViewBinding(BusinessSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSpecialActivity_ViewBinding(final BusinessSpecialActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast,
    // the kept reference and the listener.
    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent; castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until a posted reset
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the single handler can tell the ten sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and cast in one step and are not kept here, since
    // they have no listener to remove later.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allComments, "field 'tvAllComments' and method 'onViewClicked'");
    target.tvAllComments = Utils.castView(view, R.id.tv_allComments, "field 'tvAllComments'", TextView.class);
    tvAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iv_details_icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'nameText'", TextView.class);
    // Binds the content WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.tv_details_like, "field 'likeText'", TextView.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.iv_home_special_admire, "field 'likeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_details_like, "field 'likeLayout' and method 'onViewClicked'");
    target.likeLayout = Utils.castView(view, R.id.ll_details_like, "field 'likeLayout'", LinearLayout.class);
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.browseAmountText = Utils.findRequiredViewAsType(source, R.id.tv_details_browse_amount, "field 'browseAmountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_details_collect, "field 'collectLayout' and method 'onViewClicked'");
    target.collectLayout = Utils.castView(view, R.id.ll_details_collect, "field 'collectLayout'", LinearLayout.class);
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.iv_details_collect, "field 'collectImage'", ImageView.class);
    target.collectAmountText = Utils.findRequiredViewAsType(source, R.id.tv_details_collect_amount, "field 'collectAmountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_details_share, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.ll_details_share, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentAmountText = Utils.findRequiredViewAsType(source, R.id.tv_text_comment_amount, "field 'commentAmountText'", TextView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'likeRecyclerView'", RecyclerView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'commentRecyclerView'", RecyclerView.class);
    target.speakText = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'speakText'", EditText.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_details_head, "field 'headImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_comment_commit, "field 'commitText' and method 'onViewClicked'");
    target.commitText = Utils.castView(view, R.id.tv_details_comment_commit, "field 'commitText'", TextView.class);
    commitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'titleText'", TextView.class);
    target.specialCommentText = Utils.findRequiredViewAsType(source, R.id.tv_home_special_comment, "field 'specialCommentText'", TextView.class);
    target.specialCollectText = Utils.findRequiredViewAsType(source, R.id.tv_home_special_collect, "field 'specialCollectText'", TextView.class);
    target.specialCollectImage = Utils.findRequiredViewAsType(source, R.id.iv_home_special_collect, "field 'specialCollectImage'", ImageView.class);
    target.specialAdmireText = Utils.findRequiredViewAsType(source, R.id.tv_home_special_admire, "field 'specialAdmireText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'timeText'", TextView.class);
    target.businessTitleText = Utils.findRequiredViewAsType(source, R.id.tv_business_title, "field 'businessTitleText'", TextView.class);
    target.admireImage = Utils.findRequiredViewAsType(source, R.id.iv_details_like, "field 'admireImage'", ImageView.class);
    target.mllSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mllSpecial'", LinearLayout.class);
    target.mRlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'mRlShop'", RelativeLayout.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreName'", TextView.class);
    target.mStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_home_count, "field 'mStoreCount'", TextView.class);
    target.mShopActive = Utils.findRequiredViewAsType(source, R.id.tv_shop_active, "field 'mShopActive'", TextView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mGoodsRecyclerView'", RecyclerView.class);
    // Only the method is named in the description, because this view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_home_special_admire, "method 'onViewClicked'");
    specialAdmireLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_special_comment, "method 'onViewClicked'");
    specialCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_special_collect, "method 'onViewClicked'");
    specialCollectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener-only view. Like the others, it is stored before its listener is set, so
    // unbind always finds it non-null.
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "method 'onViewClicked'");
    toShopView = view;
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
    // Copies the target first so the field can be cleared before the views are released; a call
    // that comes in again would then see null and throw.
    BusinessSpecialActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding; any
    // later use of these fields on the activity will see null.
    target.ivBack = null;
    target.llContainer = null;
    target.tvAllComments = null;
    target.iconImage = null;
    target.nameText = null;
    target.webView = null;
    target.likeText = null;
    target.likeImage = null;
    target.likeLayout = null;
    target.browseAmountText = null;
    target.collectLayout = null;
    target.collectImage = null;
    target.collectAmountText = null;
    target.shareLayout = null;
    target.commentAmountText = null;
    target.likeRecyclerView = null;
    target.commentRecyclerView = null;
    target.speakText = null;
    target.headImage = null;
    target.commitText = null;
    target.titleText = null;
    target.specialCommentText = null;
    target.specialCollectText = null;
    target.specialCollectImage = null;
    target.specialAdmireText = null;
    target.timeText = null;
    target.businessTitleText = null;
    target.admireImage = null;
    target.mllSpecial = null;
    target.mRlShop = null;
    target.mStoreName = null;
    target.mStoreCount = null;
    target.mShopActive = null;
    target.mGoodsRecyclerView = null;

    // Each anonymous listener captures the target, so removing the listeners also removes the
    // views' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllCommentsView.setOnClickListener(null);
    tvAllCommentsView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    commitTextView.setOnClickListener(null);
    commitTextView = null;
    specialAdmireLayoutView.setOnClickListener(null);
    specialAdmireLayoutView = null;
    specialCommentLayoutView.setOnClickListener(null);
    specialCommentLayoutView = null;
    specialCollectLayoutView.setOnClickListener(null);
    specialCollectLayoutView = null;
    toShopView.setOnClickListener(null);
    toShopView = null;
  }
}
