/*
 * Connects a SettingActivity to its layout under a root view. It fills the tvCookieSize,
 * llClearCookie, tvVersion and btnExit fields and adds click listeners to four views, all of which
 * call onViewClicked. Each lookup fails if the id is missing or the view has another type. The
 * four clickable views are kept in fields so that unbind can remove their listeners after it
 * clears the bound fields.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090164;

  private View view7f090041;

  private View view7f090198;

  private View view7f09015a;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCookieSize = Utils.findRequiredViewAsType(source, R.id.tv_cookie_size, "field 'tvCookieSize'", TextView.class);
    // The clear-cache row is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_clear_cookie, "field 'llClearCookie' and method 'onViewClicked'");
    target.llClearCookie = Utils.castView(view, R.id.ll_clear_cookie, "field 'llClearCookie'", LinearLayout.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvVersion only shows text, so it gets no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view7f090041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The personal-info and account-security rows have no field in the activity; they are looked
    // up only so they can receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onViewClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onViewClicked'");
    view7f09015a = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCookieSize = null;
    target.llClearCookie = null;
    target.tvVersion = null;
    target.btnExit = null;

    // All four listeners are removed, including those on the two rows without fields, so no view
    // keeps a reference to the activity.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
