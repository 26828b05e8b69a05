/*
 * ButterKnife binding for FollowedMsgFragment. The constructor finds the required RecyclerView
 * inside the source view and stores it in the fragment's field, and unbind drops it again.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Binds the reused rv_goods_list id to rv_followed_msg_list. unbind clears it and throws if called
 * a second time.
 */
public class FollowedMsgFragment_ViewBinding implements Unbinder {
  private FollowedMsgFragment target;

  @UiThread
  public FollowedMsgFragment_ViewBinding(FollowedMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time rather than at first use.
    target.rv_followed_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_followed_msg_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the RecyclerView, and any later use of the field
    // sees null.
    target.rv_followed_msg_list = null;
  }
}
