/*
 * Looks up the date, description, reply text and nested image RecyclerView for
 * HistroyFeedbackAdapter.MyViewHolder from an item view, and nulls them on unbind. Each lookup
 * throws if its id is missing or has the wrong type. unbind may run only once.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class HistroyFeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistroyFeedbackAdapter.MyViewHolder target;

  @UiThread
  public HistroyFeedbackAdapter$MyViewHolder_ViewBinding(HistroyFeedbackAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAskContent = Utils.findRequiredViewAsType(source, R.id.tv_ask_content, "field 'tvAskContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistroyFeedbackAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields are nulled. A second unbind call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDes = null;
    target.recyclerView = null;
    target.tvAskContent = null;
  }
}
