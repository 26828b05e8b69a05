/*
 * Fills MyFragment's avatar, name, phone and pager fields from the view it is given and points
 * nine clickable views, the header and the eight entries, at onViewClicked. Clickable views that
 * are not fields are held only for unbind, which nulls the four fields, detaches all nine
 * listeners and refuses a second call.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's views; the header and every entry go to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One holder per clickable view, in the order they are bound; none is read except by unbind.
   */
  private View view7f090b81;
  private View view7f090b82;
  private View view7f090b83;
  private View view7f090b84;
  private View view7f090b85;
  private View view7f090b86;
  private View view7f090b87;
  private View view7f090b88;
  private View view7f090b89;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // vp_footprint is kept as a plain ViewPager; MyFragment sets its adapter.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_footprint, "field 'viewPager'", ViewPager.class);
    // The header row is only a click target, so it is found without a type check.
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewClicked'");
    view7f090b81 = view;
    // Each listener is a DebouncingOnClickListener, which drops a tap that follows one it has just
    // passed on, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The entries from here on differ only in id and holder; all call the same handler, which
    // picks the screen by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    view7f090b82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    view7f090b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    view7f090b84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    view7f090b85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view7f090b86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_histroy_feedback, "method 'onViewClicked'");
    view7f090b87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact us is bound like the rest; the handler is what lets it open without login.
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    view7f090b88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Settings is bound last, matching the default branch of the handler's switch.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view7f090b89 = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind fails the check above.
    this.target = null;

    target.civAvatar = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.viewPager = null;

    // Detaching the listeners drops the views' references to the fragment through them.
    view7f090b81.setOnClickListener(null);
    view7f090b81 = null;
    view7f090b82.setOnClickListener(null);
    view7f090b82 = null;
    view7f090b83.setOnClickListener(null);
    view7f090b83 = null;
    view7f090b84.setOnClickListener(null);
    view7f090b84 = null;
    view7f090b85.setOnClickListener(null);
    view7f090b85 = null;
    view7f090b86.setOnClickListener(null);
    view7f090b86 = null;
    view7f090b87.setOnClickListener(null);
    view7f090b87 = null;
    view7f090b88.setOnClickListener(null);
    view7f090b88 = null;
    view7f090b89.setOnClickListener(null);
    view7f090b89 = null;
  }
}
