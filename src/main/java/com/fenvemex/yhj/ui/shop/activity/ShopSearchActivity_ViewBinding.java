/*
 * Links ShopSearchActivity's fields to views found under a root view and sends clicks on five of
 * them to onViewClicked through DebouncingOnClickListener. Each lookup is required and throws if
 * its id is missing, so the constructor can only run after the activity's layout is set. unbind
 * clears every field the constructor set and detaches each listener; calling it a second time
 * throws IllegalStateException. The five view fields of this class exist so that unbind can reach
 * the clicked views again.
 */
package com.fenvemex.yhj.ui.shop.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ShopSearchActivity target;

    /**
     * Views that got click listeners, kept so unbind can detach them.
     */
    private View view7f0900ed;
    private View view7f090311;
    private View view7f090359;
    private View view7f0902b7;
    private View view7f09015d;

    @UiThread
    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
        this.target = target;

        View view;
        // The back button is stored in a field and also wired to onViewClicked; the description
        // text names both, for the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0900ed = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, then calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields are looked up and cast in one step, and get no listener.
        target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'searchText' and method 'onViewClicked'");
        target.searchText = Utils.castView(view, R.id.tv_home_search, "field 'searchText'", TextView.class);
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shops_search, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'emptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'deleteImage' and method 'onViewClicked'");
        target.deleteImage = Utils.castView(view, R.id.tv_search_delete, "field 'deleteImage'", ImageView.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
        target.areaRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view_area, "field 'areaRecycleView'", RecyclerView.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_area, "field 'areaLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_area, "field 'allAreaText' and method 'onViewClicked'");
        target.allAreaText = Utils.castView(view, R.id.tv_all_area, "field 'allAreaText'", TextView.class);
        view7f0902b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The filter row has a click handler but no field, so view7f09015d is its only reference
        // here.
        view = Utils.findRequiredView(source, R.id.ll_all_goods, "method 'onViewClicked'");
        view7f09015d = view;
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
        ShopSearchActivity target = this.target;
        // Guards against a second unbind, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // The activity's view fields are cleared so it no longer holds its views through them.
        target.iv_back = null;
        target.editText = null;
        target.searchText = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.deleteImage = null;
        target.refreshLayout = null;
        target.tvAllGoods = null;
        target.areaRecycleView = null;
        target.areaLayout = null;
        target.allAreaText = null;

        // Each listener is removed before its reference is dropped, so the view no longer reaches
        // the activity through it.
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
    }
}
