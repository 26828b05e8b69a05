/*
 * Converts dp to pixels and builds solid, round-cornered backgrounds whose corner radius goes
 * through that same conversion.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 1dp at density 2.75 gives 3.25,
        // so 3px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 生成纯色圆角背景，radius 为 dp
     */
    public static GradientDrawable setShapeColor(Context context, int colorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        drawable.setCornerRadius(dip2px(context, radius));
        return drawable;
    }
}
