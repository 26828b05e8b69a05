/*
 * Fills FollowActivity's list, empty-state layout and delete button from its view tree and sends
 * delete clicks to onViewClicked; unbind nulls them and detaches the listener.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

/**
 * Binds FollowActivity's views; the unfollow button goes to onViewClicked.
 */
public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View view7f090b01;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_follow, "field 'listView'", ListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
    // The delete button is needed as a field and as a click target, so it is looked up once and
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteButton' and method 'onViewClicked'");
    target.deleteButton = Utils.castView(view, R.id.btn_delete, "field 'deleteButton'", Button.class);
    view7f090b01 = view;
    // The debouncing listener drops a tap that follows one just passed on, so one press sends one
    // delete request.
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
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyLayout = null;
    target.deleteButton = null;

    view7f090b01.setOnClickListener(null);
    view7f090b01 = null;
  }
}
