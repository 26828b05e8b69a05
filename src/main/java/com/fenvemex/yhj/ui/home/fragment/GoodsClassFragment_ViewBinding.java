/*
 * Connects GoodsClassFragment to its layout: the constructor looks up five views by id, stores
 * them in the fragment's fields, and routes clicks on the sort and filter labels to the fragment's
 * onClick. unbind reverses this by clearing the fields and both click listeners, and it may run
 * only once per binding.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvemex.yhj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassFragment_ViewBinding implements Unbinder {
    private GoodsClassFragment target;

    /**
     * Keep the two clickable views so unbind can remove their listeners after the fragment's own
     * fields are cleared.
     */
    private View view2131297139;
    private View view2131297115;

    @UiThread
    public GoodsClassFragment_ViewBinding(final GoodsClassFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the inflated layout lacks the id or the view has another
        // type, so the layout must contain all these ids.
        target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        view2131297139 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // doesn't open and then close a popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
        target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        view2131297115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsClassFragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_goods_list = null;
        target.emptyLayout = null;
        target.refreshLayout = null;
        target.mTvSort = null;
        target.mTvSelect = null;

        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
    }
}
