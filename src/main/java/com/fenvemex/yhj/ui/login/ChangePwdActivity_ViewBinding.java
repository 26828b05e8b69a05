/*
 * Butter Knife binding for ChangePwdActivity: it finds six required views under the activity's
 * decor view or a given root, stores them in the activity's fields, and routes clicks on
 * tvSendCode and tvNext to onViewClicked. It keeps its own references to those two clickable views
 * so that unbind can detach their listeners after clearing every bound field.
 */
package com.fenvemex.yhj.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class ChangePwdActivity_ViewBinding
	implements Unbinder {

	private ChangePwdActivity target;

	/**
	 * The send-code and next views, held only so unbind can remove their click listeners.
	 */
	private View view840;
	private View view605;

	@UiThread
	public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
		// Binding against the decor view needs the content layout set first, since every view is
		// looked up as required and a missing one throws.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
		this.target = target;

		View view;
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
		// One lookup serves both the tvSendCode field and its click listener, so the error text
		// names both.
		view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
		target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
		view840 = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etSetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_set_new_pwd, "field 'etSetNewPwd'", EditText.class);
		target.etSetNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_set_new_pwd_again, "field 'etSetNewPwdAgain'", EditText
			.class);
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		view605 = view;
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
		ChangePwdActivity target = this.target;
		// A second unbind throws, because the first call nulls target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.etPhone = null;
		target.etCode = null;
		target.tvSendCode = null;
		target.etSetNewPwd = null;
		target.etSetNewPwdAgain = null;
		target.tvNext = null;

		// Listeners are removed so the views no longer hold a reference back to the activity.
		view840.setOnClickListener(null);
		view840 = null;
		view605.setOnClickListener(null);
		view605 = null;
	}
}
