/*
 * A list divider: each item reserves size pixels below it (orientation 1) or to its right (any
 * other value), and onDraw fills that space in the given colour beneath the items.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 1 为纵向列表（条目下方），0 为横向列表（条目右侧）；size 为 dp
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    /**
     * color is a colour value, not a resource id.
     */
    public ItemDecoration(Context context, int color, int orientation, int size) {
        paint.setColor(color);
        this.orientation = orientation;
        // Converts dp to pixels with rounding: 1dp at density 2.75 gives 3.25, so 3px.
        this.size = (int) (size * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn, so the strips move with the items as they scroll.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
