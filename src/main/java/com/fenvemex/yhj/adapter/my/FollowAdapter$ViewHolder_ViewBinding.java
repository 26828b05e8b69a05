/*
 * Binds the six row views of FollowAdapter.ViewHolder from an inflated item view, then clears them
 * on unbind so the holder no longer references views. The constructor must run before unbind.
 * Calling unbind a second time fails.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source layout or has a different view type.
    // A binding therefore either fills every field or fails.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.checkboxFollow = Utils.findRequiredViewAsType(source, R.id.checkbox_follow, "field 'checkboxFollow'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once. The second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvStoreName = null;
    target.tvDistance = null;
    target.tvScore = null;
    target.tvScore2 = null;
    target.checkboxFollow = null;
  }
}
