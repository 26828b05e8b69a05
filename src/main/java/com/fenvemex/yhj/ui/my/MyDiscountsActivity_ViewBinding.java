/*
 * Fills MyDiscountsActivity's three rows, each an underline view and a label, plus the pager and
 * three buttons, and routes clicks on the back icon and the three rows to one onViewClicked. The
 * rows are clickable but not stored; the underline and label inside each are stored instead.
 * Unbind nulls every field and detaches all four listeners.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.wedgit.shop.NestedViewPager;

/**
 * Binds MyDiscountsActivity's views; the back icon and the three tab rows go to onViewClicked.
 */
public class MyDiscountsActivity_ViewBinding implements Unbinder {
  private MyDiscountsActivity target;

  /**
   * These four hold the back icon and the three rows only so unbind can remove their listeners.
   */
  private View view7f090a81;
  private View view7f090a82;
  private View view7f090a83;
  private View view7f090a84;

  @UiThread
  public MyDiscountsActivity_ViewBinding(MyDiscountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscountsActivity_ViewBinding(final MyDiscountsActivity target, View source) {
    this.target = target;

    View view;
    // Each row's line and label are looked up separately from the row itself; the line is typed
    // only as a View.
    target.line_use_valid = Utils.findRequiredViewAsType(source, R.id.line_use_valid, "field 'line_use_valid'", View.class);
    target.tv_use_valid = Utils.findRequiredViewAsType(source, R.id.tv_use_valid, "field 'tv_use_valid'", TextView.class);
    target.line_have_used = Utils.findRequiredViewAsType(source, R.id.line_have_used, "field 'line_have_used'", View.class);
    target.tv_have_used = Utils.findRequiredViewAsType(source, R.id.tv_have_used, "field 'tv_have_used'", TextView.class);
    target.line_over_date = Utils.findRequiredViewAsType(source, R.id.line_over_date, "field 'line_over_date'", View.class);
    target.tv_over_date = Utils.findRequiredViewAsType(source, R.id.tv_over_date, "field 'tv_over_date'", TextView.class);
    // viewpager is stored as NestedViewPager, so the layout must declare that class or the lookup
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NestedViewPager.class);
    // The three buttons are fields only; no listener is set on them here.
    target.useButton = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'useButton'", Button.class);
    target.usedButton = Utils.findRequiredViewAsType(source, R.id.btn_used, "field 'usedButton'", Button.class);
    target.expiredButton = Utils.findRequiredViewAsType(source, R.id.btn_expired, "field 'expiredButton'", Button.class);
    // The back icon has no field; its click goes to the same handler as the rows, which receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090a81 = view;
    // Debouncing drops a tap that follows one it has just passed on, across these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_valid, "method 'onViewClicked'");
    view7f090a82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_have_used, "method 'onViewClicked'");
    view7f090a83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over_date, "method 'onViewClicked'");
    view7f090a84 = view;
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
    MyDiscountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.line_use_valid = null;
    target.tv_use_valid = null;
    target.line_have_used = null;
    target.tv_have_used = null;
    target.line_over_date = null;
    target.tv_over_date = null;
    target.viewPager = null;
    target.useButton = null;
    target.usedButton = null;
    target.expiredButton = null;

    // Listeners are detached so the views no longer hold the activity through them.
    view7f090a81.setOnClickListener(null);
    view7f090a81 = null;
    view7f090a82.setOnClickListener(null);
    view7f090a82 = null;
    view7f090a83.setOnClickListener(null);
    view7f090a83 = null;
    view7f090a84.setOnClickListener(null);
    view7f090a84 = null;
  }
}
