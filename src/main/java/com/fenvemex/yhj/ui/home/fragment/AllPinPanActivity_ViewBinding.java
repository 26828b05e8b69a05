/*
 * Looks up AllPinPanActivity's views by id, assigns them to its fields, and sends taps on confirm
 * and back to its onClick through debouncing listeners. unbind clears those fields and listeners.
 * It can run only once, because a second call throws IllegalStateException.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.zaaach.citypicker.view.BrandSideIndexBar;

public class AllPinPanActivity_ViewBinding implements Unbinder {
  private AllPinPanActivity target;

  private View view7f0900f5;

  private View view7f0900ed;

  @UiThread
  public AllPinPanActivity_ViewBinding(AllPinPanActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPinPanActivity_ViewBinding(final AllPinPanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method so the failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onClick'");
    target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    view7f0900f5 = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", BrandSideIndexBar.class);
    target.rvSelectTag = Utils.findRequiredViewAsType(source, R.id.rv_select_tag, "field 'rvSelectTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPinPanActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfirm = null;
    target.mRecyclerView = null;
    target.mOverlayTextView = null;
    target.mIndexBar = null;
    target.rvSelectTag = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
