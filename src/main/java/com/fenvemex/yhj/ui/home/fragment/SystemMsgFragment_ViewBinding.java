/*
 * Butter Knife binding for SystemMsgFragment: the constructor finds the required RecyclerView with
 * id rv_goods_list under the given root view and stores it in the fragment's field, and unbind
 * clears that field again.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class SystemMsgFragment_ViewBinding
	implements Unbinder {

	private SystemMsgFragment target;

	@UiThread
	public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and
		// the quoted text names the field in that error.
		target.rv_system_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_system_msg_list'",
			RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SystemMsgFragment target = this.target;
		// A second unbind call fails here, because the first call nulls target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rv_system_msg_list = null;
	}
}
