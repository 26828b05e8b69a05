/*
 * Binds FindFragment's tab strip, pager, toolbar and collection layout from the fragment's root
 * view. It also routes clicks on the collection layout and the search view to the fragment's
 * onViewClicked. unbind clears the fields and both listeners, and it throws if called again.
 */
package com.fenvemex.yhj.ui.find.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can remove the collection layout's click listener; the next field does the
   * same for the search view.
   */
  private View view7f0901ab;

  private View view7f090358;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_id, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_id, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found untyped because this view is both the llSoucang field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_soucang, "field 'llSoucang' and method 'onViewClicked'");
    target.llSoucang = Utils.castView(view, R.id.ll_soucang, "field 'llSoucang'", LinearLayout.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search view has no field in the fragment, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.llSoucang = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
