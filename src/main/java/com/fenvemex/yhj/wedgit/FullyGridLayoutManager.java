/*
 * A GridLayoutManager with vertical scrolling turned off, so the list never scrolls itself
 * vertically and leaves vertical drags to an enclosing scroll container.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌套在滚动视图中的网格：自动测量全部行的高度，列表本身不滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
