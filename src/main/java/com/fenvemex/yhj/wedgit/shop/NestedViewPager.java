package com.fenvemex.yhj.wedgit.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the shop details screen. While the goods menu (page 0) has its header scrolled away,
 * the pager leaves the touches to the menu's lists instead of taking them for a page swipe.
 */
public class NestedViewPager extends ViewPager {
    /**
     * Written by ShopGoodsMenuFragment: true while its AppBarLayout is fully expanded.
     */
    public static boolean sIsMenuExpand = true;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0 && !sIsMenuExpand) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
