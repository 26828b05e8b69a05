/*
 * Looks up CityListActivity's title, back button, list and empty view by id and assigns them to
 * its fields. Taps on the back button are sent to onClick through a debouncing listener. unbind
 * clears the fields and the listener, and throws if it is called twice.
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

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View view7f0900ed;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup fills the ivBack field and also attaches the onClick handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_city_home, "field 'mRecyclerView'", RecyclerView.class);
    // Kept as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.ll_not_data, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
