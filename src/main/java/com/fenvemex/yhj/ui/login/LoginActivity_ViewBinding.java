/*
 * Wires LoginActivity to its layout. The one-argument constructor binds against the window's decor
 * view. The two-argument one looks up each required view and stores it in the activity field. Each
 * clickable view also gets a debounced listener that forwards the click to onViewClicked and is
 * kept in a private field. unbind nulls every activity field, removes every stored listener and
 * may run only once, because it clears target first.
 */
package com.fenvemex.yhj.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Binds LoginActivity's views; the eight click ids all go to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this null state to detect a second
   * call.
   */
  private LoginActivity target;

  /**
   * One field per view that was given a click listener, so unbind can later remove exactly those
   * listeners.
   */
  private View view7f090a41;
  private View view7f090a42;
  private View view7f090a43;
  private View view7f090a44;
  private View view7f090a45;
  private View view7f090a46;
  private View view7f090a47;
  private View view7f090a48;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used first and castView second, because the uncast view is needed both
    // for the typed field and for the listener. The description names both the field and the
    // method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f090a41 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can tell the clicked views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f090a42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon views and input containers are bound as plain fields without a listener.
    target.ivPhoneLogin = Utils.findRequiredViewAsType(source, R.id.iv_phone_login, "field 'ivPhoneLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "field 'llPhoneLogin' and method 'onViewClicked'");
    target.llPhoneLogin = Utils.castView(view, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the phone row: the icon is a plain field and the row container is both a
    // field and a click target.
    target.ivUsernameLogin = Utils.findRequiredViewAsType(source, R.id.iv_username_login, "field 'ivUsernameLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_username_login, "field 'llUsernameLogin' and method 'onViewClicked'");
    target.llUsernameLogin = Utils.castView(view, R.id.ll_username_login, "field 'llUsernameLogin'", LinearLayout.class);
    view7f090a44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputPhone = Utils.findRequiredViewAsType(source, R.id.rl_input_phone, "field 'rlInputPhone'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llInputCode = Utils.findRequiredViewAsType(source, R.id.ll_input_code, "field 'llInputCode'", LinearLayout.class);
    // tv_login is both a field and a click target, so it goes through the find-then-cast path.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is bound without a listener; only its text view next to it gets
    // clicks.
    target.checkboxAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'checkboxAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f090a47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputUsername = Utils.findRequiredViewAsType(source, R.id.rl_input_username, "field 'rlInputUsername'", RelativeLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llInputPwd = Utils.findRequiredViewAsType(source, R.id.ll_input_pwd, "field 'llInputPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // rl_wx_login is only a click target and no activity field is set, so view7f090a48 is its only
    // reference and unbind still clears its listener.
    view = Utils.findRequiredView(source, R.id.rl_wx_login, "method 'onViewClicked'");
    view7f090a48 = view;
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
    // Copy to a local before nulling the field, so the rest of unbind can still reach the
    // activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree; the activity sees null in
    // any of them after unbind.
    target.tvSendCode = null;
    target.tvRegister = null;
    target.ivPhoneLogin = null;
    target.llPhoneLogin = null;
    target.ivUsernameLogin = null;
    target.llUsernameLogin = null;
    target.rlInputPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.llInputCode = null;
    target.tvLogin = null;
    target.tvForgetPwd = null;
    target.checkboxAgreement = null;
    target.tvAgreement = null;
    target.rlInputUsername = null;
    target.etUsername = null;
    target.llInputPwd = null;
    target.etPwd = null;

    // Removing each listener also drops the anonymous listener's reference to the activity, in
    // case the view outlives this binding.
    view7f090a41.setOnClickListener(null);
    view7f090a41 = null;
    view7f090a42.setOnClickListener(null);
    view7f090a42 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090a44.setOnClickListener(null);
    view7f090a44 = null;
    view7f090a45.setOnClickListener(null);
    view7f090a45 = null;
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
    view7f090a47.setOnClickListener(null);
    view7f090a47 = null;
    view7f090a48.setOnClickListener(null);
    view7f090a48 = null;
  }
}
