/*
 * Connects a SetNewPhoneActivity to its layout. The two input fields and the two buttons are
 * looked up by id, and each lookup fails if the view is missing or has the wrong type. Both
 * buttons send their clicks to onViewClicked. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear every bound field.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class SetNewPhoneActivity_ViewBinding implements Unbinder {
  private SetNewPhoneActivity target;

  private View view7f09035d;

  private View view7f090381;

  @UiThread
  public SetNewPhoneActivity_ViewBinding(SetNewPhoneActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPhoneActivity_ViewBinding(final SetNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send button is looked up once and serves both as the tvSendCode field and as the view
    // that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f09035d = view;
    // ButterKnife's debouncing listener ignores quick repeat clicks. It passes the clicked view on
    // to onViewClicked, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090381 = view;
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
    SetNewPhoneActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity.
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
  }
}
