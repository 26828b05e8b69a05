/*
 * Binds PopularityActivity's view fields to views found by id under a root view and routes clicks
 * on the back button to onViewClicked. unbind reverses both steps.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * One instance serves one activity and keeps the target and the back view so that unbind can clear
 * them.
 */
public class PopularityActivity_ViewBinding implements Unbinder {
  private PopularityActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View view7f0900ed;

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularityActivity_ViewBinding(final PopularityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view has another type; the
    // quoted text names the field in that error.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_optimization, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_empty, "field 'emptyLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'radioGroup'", RadioGroup.class);
    target.sequencingButton = Utils.findRequiredViewAsType(source, R.id.btn_comprehensive_sequencing, "field 'sequencingButton'", RadioButton.class);
    target.ascButton = Utils.findRequiredViewAsType(source, R.id.btn_price_ascending, "field 'ascButton'", RadioButton.class);
    target.descButton = Utils.findRequiredViewAsType(source, R.id.btn_price_descending, "field 'descButton'", RadioButton.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_popularity, "field 'xBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900ed = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked only once.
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
    PopularityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity holds no views after unbinding.
    target.tvCollect = null;
    target.tvShare = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleText = null;
    target.emptyLayout = null;
    target.radioGroup = null;
    target.sequencingButton = null;
    target.ascButton = null;
    target.descButton = null;
    target.xBanner = null;

    // Removing the listener drops the closure's reference to the activity.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
