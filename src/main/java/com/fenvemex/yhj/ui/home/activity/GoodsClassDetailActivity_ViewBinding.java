/*
 * Connects six views in the goods-class detail layout to fields of GoodsClassDetailActivity, and
 * disconnects them again. The constructor looks up each id under a root view and casts it to the
 * field's type. unbind() sets those fields back to null and may run only once.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;

public class GoodsClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(). When it is null, the bindings have already
   * been cleared.
   */
  private GoodsClassDetailActivity target;

  @UiThread
  public GoodsClassDetailActivity_ViewBinding(GoodsClassDetailActivity target) {
    // The window's decor view is the search root, so the content layout must be inflated before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassDetailActivity_ViewBinding(GoodsClassDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_Back'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.vp_goods_list = Utils.findRequiredViewAsType(source, R.id.vp_goods_list, "field 'vp_goods_list'", ViewPager.class);
    target.tab_goods_class_name = Utils.findRequiredViewAsType(source, R.id.tab_goods_class_name, "field 'tab_goods_class_name'", TabLayout.class);
    target.tv_goods_class_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_class_name, "field 'tv_goods_class_name'", TextView.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_collect, "field 'collectImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding its views after unbinding.
    target.iv_Back = null;
    target.iv_search = null;
    target.vp_goods_list = null;
    target.tab_goods_class_name = null;
    target.tv_goods_class_name = null;
    target.collectImage = null;
  }
}
