/*
 * Wires CouponDetailsActivity's fields to its layout views and sends a click on iv_back to the
 * activity's no-argument onViewClicked. The one-argument constructor searches the activity
 * window's decor view, and each lookup throws if its id is missing or has the wrong type. unbind
 * clears the fields, detaches the back button's listener and refuses to run a second time.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, because only this one view routes clicks to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_welfare_code, "field 'codeText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.welfare_goods_name, "field 'nameText'", TextView.class);
    target.describeText = Utils.findRequiredViewAsType(source, R.id.tv_welfare_describe, "field 'describeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // A second unbind is stopped here, since ivBackView is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.codeText = null;
    target.nameText = null;
    target.describeText = null;

    // Detaching the listener drops the anonymous class that still refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
