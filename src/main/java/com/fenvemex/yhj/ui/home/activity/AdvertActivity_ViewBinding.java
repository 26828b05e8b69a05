/*
 * Binds the advert screen's back icon, web view and title text from a root view onto the
 * activity's fields, and unbind sets them back to null. Each lookup fails with an exception if the
 * view is missing or has the wrong type.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // With no root view given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_advert, "field 'webView'", WebView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    // Unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.webView = null;
    target.titleText = null;
  }
}
