/*
 * Connects the views of FindDetailsActivity's layout to its fields and routes taps on four views
 * to its single onViewClicked(View). Views that are only shown are looked up and cast in one step.
 * Each clickable view is looked up, cast, kept in a field of this binding and given a debouncing
 * listener. unbind clears the activity's fields, then removes each kept listener. It can run only
 * once.
 */
package com.fenvemex.yhj.ui.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  private FindDetailsActivity target;

  /**
   * Kept tv_speak view. This field and the next three exist so unbind can still reach each clicked
   * view after the target's fields are nulled.
   */
  private View view7f090376;

  private View view7f0902ca;

  private View view7f0903a9;

  private View view7f0900ed;

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_dianzan is missing or is not a RecyclerView.
    target.rvDianzan = Utils.findRequiredViewAsType(source, R.id.rv_dianzan, "field 'rvDianzan'", RecyclerView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    // Clickable views are fetched without casting first, so the same View object can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak' and method 'onViewClicked'");
    target.tvSpeak = Utils.castView(view, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked tells the four sources apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_commit, "field 'tvCommentCommit' and method 'onViewClicked'");
    target.tvCommentCommit = Utils.castView(view, R.id.tv_comment_commit, "field 'tvCommentCommit'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside' and method 'onViewClicked'");
    // No cast is needed because viewOutside is declared as a plain View.
    target.viewOutside = view;
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900ed = view;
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
    FindDetailsActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDianzan = null;
    target.rvComments = null;
    target.tvSpeak = null;
    target.etComment = null;
    target.llComment = null;
    target.tvCommentCommit = null;
    target.viewOutside = null;
    target.ivBack = null;

    // The listeners are removed through the kept references, because the target's matching fields
    // were already set to null above.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
