// Stand-in for MagicProgressBar (com.liulishuo.magicprogresswidget): a rounded bar filled to a percent.
package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colours are fixed and XML attributes unread here; the library lets both colours be set.
 */
public class MagicProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    /** Filled part, 0 to 1. */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 2;
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, paint);
        paint.setColor(0xFFFF7602);
        canvas.drawRoundRect(0, 0, getWidth() * percent, h, r, r, paint);
    }
}
