/*
 * Connects the message screen's four views to fields of MessageActivity. Only the back button also
 * gets a debouncing click listener that forwards to onViewClicked. unbind() sets the fields to
 * null, detaches that listener and throws if called twice.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The back button is kept here so its listener can still be removed after the activity's field
   * is set to null.
   */
  private View ivBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the search root, so the content layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The back button is found once, then cast into the field and used to host the click listener.
    // Its error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, tabs and pager are looked up and cast in one step, with no click handling.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_message_type = Utils.findRequiredViewAsType(source, R.id.tab_message_type, "field 'tab_message_type'", TabLayout.class);
    target.vp_message_list = Utils.findRequiredViewAsType(source, R.id.vp_message_list, "field 'vp_message_list'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tab_message_type = null;
    target.vp_message_list = null;

    // The listener is detached so the back button no longer refers to the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
