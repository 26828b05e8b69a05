/*
 * Connects the views of WebViewActivity's inflated layout to its fields and routes back-icon taps
 * to onViewClicked. unbind reverses this. The binding has to be made after the layout is set,
 * because every lookup fails if its id is absent. unbind can run only once.
 */
package com.fenvemex.yhj.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener after the target's ivBack field has
   * been cleared.
   */
  private View view7f0900ed;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is absent from the layout. The text argument names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900ed = view;
    // The debouncing listener drops any further click until the main thread runs its posted reset,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pb_article = Utils.findRequiredViewAsType(source, R.id.pb_article, "field 'pb_article'", ProgressBar.class);
    target.wv_article = Utils.findRequiredViewAsType(source, R.id.wv_article, "field 'wv_article'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call throws because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.pb_article = null;
    target.wv_article = null;

    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
