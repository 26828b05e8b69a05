/*
 * Binds HomeFragment's views from its inflated layout. Fourteen views are looked up by id and
 * written straight into the fragment's fields, so those fields must be visible to this package.
 * Five of them route clicks to the fragment's single onViewClicked method: the city, message and
 * login labels, the search field and the stores image. unbind clears the fields and the listeners
 * in one pass, and a second call throws.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Hold the five views that got click listeners, one per field, so unbind can detach each
     * listener after the fragment's fields are nulled.
     */
    private View view2131296964;
    private View view2131297064;
    private View view2131297059;
    private View view2131296423;
    private View view2131296559;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Plain lookups with no listener; each throws if the layout lacks the id or the view has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'contentRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
        // For clickable views the lookup and the cast are split, so the same View can fill the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131296964 = view;
        // All five listeners call the same onViewClicked, so that method must tell the views
        // apart, for example by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view2131297059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
        target.srlShops = Utils.findRequiredViewAsType(source, R.id.srl_shops_home, "field 'srlShops'", SmartRefreshLayout.class);
        // The search EditText is bound as a click target, so a tap on it reaches onViewClicked
        // just as the labels' taps do.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'searchText' and method 'onViewClicked'");
        target.searchText = Utils.castView(view, R.id.et_search, "field 'searchText'", EditText.class);
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.specialRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'specialRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_stores, "field 'storesImage' and method 'onViewClicked'");
        target.storesImage = Utils.castView(view, R.id.iv_stores, "field 'storesImage'", ImageView.class);
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind: target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its view hierarchy without holding on to
        // those views.
        target.recyclerView = null;
        target.contentRecyclerView = null;
        target.scrollView = null;
        target.llToolbar = null;
        target.mXBanner = null;
        target.tvCity = null;
        target.tvMessage = null;
        target.tvLogin = null;
        target.rlLogin = null;
        target.srlShops = null;
        target.searchText = null;
        target.specialRecyclerView = null;
        target.storesImage = null;
        target.mTvMore = null;

        // Listeners are removed too, since each one captures target and would otherwise keep the
        // fragment reachable from the views.
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
    }
}
