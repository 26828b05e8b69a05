/*
 * Staggered-grid spacing: spacing is converted from dp to pixels once, and each item's side
 * offsets are split by column so that the outer edges and the gaps match. Every item also gets
 * that spacing above it.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvemex.yhj.utils.DensityUtil;

/**
 * 瀑布流间距：列与列之间、行与行之间均为 spacing（dp），两侧留同样宽度
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = DensityUtil.dip2px(context, spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both casts expect the list to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = params.getSpanIndex();
        // With 10px and 2 columns, column 0 gets left 10 and right 5, and column 1 gets left 5 and
        // right 10, so the gap between them is 5+5.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = spacing;
    }
}
