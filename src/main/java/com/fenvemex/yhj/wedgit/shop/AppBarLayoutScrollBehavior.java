package com.fenvemex.yhj.wedgit.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenvemex.yhj.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Behaviour of the shop details header (app:layout_behavior of appbar_layout). On the first layout
 * it hands the title-bar taps to the hosting activity when that implements OnAppBarListener, then
 * reports the header's scroll range through initEnd.
 */
public class AppBarLayoutScrollBehavior extends AppBarLayout.Behavior {
    private static final int[] TITLE_BAR_IDS = {R.id.ll_title_back, R.id.iv_share, R.id.iv_title_search, R.id.tv_soucang};
    private OnAppBarListener mListener;

    public AppBarLayoutScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (mListener == null && parent.getContext() instanceof OnAppBarListener) {
            mListener = (OnAppBarListener) parent.getContext();
            // The title bar sits above the CoordinatorLayout, so it is looked up from the root.
            for (int id : TITLE_BAR_IDS) {
                View view = parent.getRootView().findViewById(id);
                if (view != null) {
                    view.setOnClickListener(v -> mListener.onTitleBarItemClick(v.getId()));
                }
            }
            mListener.initEnd(abl.getTotalScrollRange());
        }
        return handled;
    }

    public interface OnAppBarListener {
        /**
         * A title-bar item was tapped; viewId is its id.
         */
        void onTitleBarItemClick(int viewId);

        /**
         * The header has been laid out once; result is its scroll range in pixels.
         */
        void initEnd(int result);
    }
}
