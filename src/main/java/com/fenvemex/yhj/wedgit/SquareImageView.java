/*
 * An ImageView whose height is always measured equal to its width, so the image slot is square
 * whatever the image's own shape.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 功能：正方形图片，高度与宽度相等
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A first pass takes the width from the parent's spec, then both specs are rebuilt as EXACTLY
     * that width. A 300px slot therefore gives 300x300, while an UNSPECIFIED width makes
     * getDefaultSize return 0 and the view measures 0x0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 固定方法
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        //得到宽度
        int childWidthSize = getMeasuredWidth();

        // 高度与宽度相等
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The real measure runs with both exact specs, which fixes the final size as a square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
