/*
 * Connects MyViewHolder's ivHeadContent field to the iv_head_content view of the row and clears it
 * again on unbind. findRequiredViewAsType fails at once if the row lacks that id or if the view is
 * not an ImageView. The first unbind sets target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class CollectContentImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectContentImageAdapter.MyViewHolder target;

  @UiThread
  public CollectContentImageAdapter$MyViewHolder_ViewBinding(CollectContentImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadContent = Utils.findRequiredViewAsType(source, R.id.iv_head_content, "field 'ivHeadContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectContentImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadContent = null;
  }
}
