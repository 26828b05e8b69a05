package com.fenvemex.yhj.ui.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopDetailsSearchActivity's views and routes its clicks to onViewClicked; unbind undoes
 * both.
 */
public class ShopDetailsSearchActivity_ViewBinding implements Unbinder {
  private ShopDetailsSearchActivity target;

  private View view7f090120;

  private View view7f0903a0;

  private View view7f0903a1;

  @UiThread
  public ShopDetailsSearchActivity_ViewBinding(ShopDetailsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsSearchActivity_ViewBinding(final ShopDetailsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = Utils.castView(view, R.id.tv_search_delete, "field 'deleteImage'", ImageView.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_search, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClicked'");
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.deleteImage = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;

    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
  }
}
