/*
 * Looks up the coupon screen's name, code and time text views in an activity's view tree and
 * stores them in its fields, then sets those fields back to null on unbind.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Binds ConponCodeActivity's three text views.
 */
public class ConponCodeActivity_ViewBinding implements Unbinder {
  private ConponCodeActivity target;

  @UiThread
  public ConponCodeActivity_ViewBinding(ConponCodeActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConponCodeActivity_ViewBinding(final ConponCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type; the quoted text names the field
    // in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConponCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvTime = null;
  }
}
