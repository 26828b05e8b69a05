/*
 * Wires GoodsClassAdapter.ViewHolder's mGoodsClassName field to the tv_class_name TextView, and
 * clears that field when unbind is called.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class GoodsClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsClassAdapter.ViewHolder target;

  @UiThread
  public GoodsClassAdapter$ViewHolder_ViewBinding(GoodsClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_class_name is missing or is not a TextView; the quoted text names the field in
    // the error message.
    target.mGoodsClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mGoodsClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsClassName = null;
  }
}
