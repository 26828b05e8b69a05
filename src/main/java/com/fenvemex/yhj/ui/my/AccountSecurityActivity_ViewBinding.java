/*
 * Connects AccountSecurityActivity to its layout by looking up the seven views behind the
 * activity's @BindView fields. For the four rows and the exit button, it keeps the view and
 * installs a listener that forwards to onViewClicked. unbind sets the activity's fields to null
 * and removes each listener, and it may run only once.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and the null check in unbind relies on this.
   */
  private AccountSecurityActivity target;

  private View llAccountInfoView;

  private View llPhoneNumberView;

  private View llBindWechatView;

  private View llModifyPwdView;

  private View btnExitView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is absent, and its message names the field and the
    // method. A layout change that drops a clicked view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_account_info, "field 'llAccountInfo' and method 'onViewClicked'");
    target.llAccountInfo = Utils.castView(view, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
    llAccountInfoView = view;
    // The debouncing listener suppresses rapid repeat taps, which keeps a double tap on a row from
    // opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no stored reference, because unbind has no listener to
    // remove from them.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "field 'llPhoneNumber' and method 'onViewClicked'");
    target.llPhoneNumber = Utils.castView(view, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    llPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "field 'llBindWechat' and method 'onViewClicked'");
    target.llBindWechat = Utils.castView(view, R.id.ll_bind_wechat, "field 'llBindWechat'", LinearLayout.class);
    llBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd' and method 'onViewClicked'");
    target.llModifyPwd = Utils.castView(view, R.id.ll_modify_pwd, "field 'llModifyPwd'", LinearLayout.class);
    llModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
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
    AccountSecurityActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAccountInfo = null;
    target.tvPhoneNum = null;
    target.llPhoneNumber = null;
    target.tvBindWechat = null;
    target.llBindWechat = null;
    target.llModifyPwd = null;
    target.btnExit = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llAccountInfoView.setOnClickListener(null);
    llAccountInfoView = null;
    llPhoneNumberView.setOnClickListener(null);
    llPhoneNumberView = null;
    llBindWechatView.setOnClickListener(null);
    llBindWechatView = null;
    llModifyPwdView.setOnClickListener(null);
    llModifyPwdView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
