/*
 * Binds the six view fields of ShopGoodsMenuFragment from an inflated layout in the constructor
 * and clears them again in unbind.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvemex.yhj.R;

public class ShopGoodsMenuFragment_ViewBinding implements Unbinder {
  private ShopGoodsMenuFragment target;

  @UiThread
  public ShopGoodsMenuFragment_ViewBinding(ShopGoodsMenuFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.mMenuCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuCoordinatorLayout'", CoordinatorLayout.class);
    target.mGoodsMenuLayout = Utils.findRequiredViewAsType(source, R.id.goods_menu_layout, "field 'mGoodsMenuLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsMenuFragment target = this.target;
    // A cleared target marks bindings already released, so a second unbind fails rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views after unbinding.
    target.mAppBarLayout = null;
    target.mLeftRecyclerView = null;
    target.mGoodsRecyclerView = null;
    target.mMenuCoordinatorLayout = null;
    target.mGoodsMenuLayout = null;
    target.emptyLayout = null;
  }
}
