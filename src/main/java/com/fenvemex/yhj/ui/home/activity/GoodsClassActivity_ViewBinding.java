/*
 * Looks up GoodsClassActivity's six layout views under a root view and stores them in the
 * activity's fields. No click listeners are bound here; the activity registers its own in
 * initListener. Each lookup throws if its id is missing or has the wrong type, and unbind nulls
 * the fields and throws if it is called a second time.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class GoodsClassActivity_ViewBinding implements Unbinder {
  private GoodsClassActivity target;

  @UiThread
  public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {
    // With no root given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassActivity_ViewBinding(GoodsClassActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_ad_banner = Utils.findRequiredViewAsType(source, R.id.iv_ad_banner, "field 'iv_ad_banner'", ImageView.class);
    target.rv_goods_class = Utils.findRequiredViewAsType(source, R.id.rv_goods_class, "field 'rv_goods_class'", RecyclerView.class);
    target.rv_goods_details_class = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_class, "field 'rv_goods_details_class'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_collect = null;
    target.iv_ad_banner = null;
    target.rv_goods_class = null;
    target.rv_goods_details_class = null;
    target.ll_search = null;
  }
}
