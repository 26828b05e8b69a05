/*
 * Binds the single feedback image view of HistroyFeedbackAdapter2.MyViewHolder and clears it on
 * unbind. The lookup throws if the id is missing or is not an ImageView. Calling unbind twice
 * throws.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class HistroyFeedbackAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private HistroyFeedbackAdapter2.MyViewHolder target;

  @UiThread
  public HistroyFeedbackAdapter2$MyViewHolder_ViewBinding(HistroyFeedbackAdapter2.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivFeedbackPic = Utils.findRequiredViewAsType(source, R.id.iv_feedback_pic, "field 'ivFeedbackPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistroyFeedbackAdapter2.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedbackPic = null;
  }
}
