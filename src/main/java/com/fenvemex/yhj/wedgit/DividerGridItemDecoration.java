/*
 * Grid spacing drawn in one colour: every cell reserves size pixels on its right and bottom, and
 * onDraw fills those strips beneath the cells. Instances come only from Builder, which resolves
 * the colour resource when build is called.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每个格子右侧和下方留 size 像素，用 color 填充
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    private DividerGridItemDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every cell gets these offsets, the last column and last row included, so the grid's
        // right and bottom edges also carry a strip.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs size pixels past the child's bottom to fill the corner where it
            // meets the bottom strip.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int colorRes;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * spacingInPixels
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * colorRes is read through ContextCompat here, so color() must be given a colour resource
         * before build.
         */
        public DividerGridItemDecoration build() {
            return new DividerGridItemDecoration(ContextCompat.getColor(context, colorRes), size);
        }
    }
}
