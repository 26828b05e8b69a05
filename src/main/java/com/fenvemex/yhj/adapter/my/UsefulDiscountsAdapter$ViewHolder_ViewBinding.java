/*
 * Wires each field of an UsefulDiscountsAdapter.ViewHolder to its view in a bound row, and clears
 * those references again when the binding is released. The constructor looks up ten views by id in
 * the given root view, casts each to the field's type and stores them on the target. unbind must
 * come after construction, and only once: it drops the stored target first, so a second call finds
 * null and throws IllegalStateException. The holder's own constructor creates this binding through
 * ButterKnife.bind.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UsefulDiscountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private UsefulDiscountsAdapter.ViewHolder target;

  @UiThread
  public UsefulDiscountsAdapter$ViewHolder_ViewBinding(UsefulDiscountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a row layout without one of these ids, or with a view of another class,
    // fails here with a message that names the field given as the third argument.
    target.ivWhy = Utils.findRequiredViewAsType(source, R.id.iv_why, "field 'ivWhy'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_money_use, "field 'tvMoneyUse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNearyUse = Utils.findRequiredViewAsType(source, R.id.tv_neary_use, "field 'tvNearyUse'", TextView.class);
    target.tvBuynow = Utils.findRequiredViewAsType(source, R.id.tv_buynow, "field 'tvBuynow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsefulDiscountsAdapter.ViewHolder target = this.target;
    // Guards against a second release, since the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWhy = null;
    target.llItem = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.civAvatar = null;
    target.tvStoreName = null;
    target.tvMoneyUse = null;
    target.tvDate = null;
    target.tvNearyUse = null;
    target.tvBuynow = null;
  }
}
