/*
 * Binds rv_list in a ScanShopsFragment to the view with id rv_list under the given root view, and
 * clears it again in unbind. The lookup fails if that view is missing or has another type.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class ScanShopsFragment_ViewBinding implements Unbinder {
  private ScanShopsFragment target;

  @UiThread
  public ScanShopsFragment_ViewBinding(ScanShopsFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanShopsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
