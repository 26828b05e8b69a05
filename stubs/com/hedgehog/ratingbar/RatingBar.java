// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar): a row of painted stars filled up to the
// rating; when clickable, a tap on a star sets the rating and reports it.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stars are painted paths here, partly filled by clipping to the rating's fraction, unlike the
 * library, which shows empty, half and full star drawables on image views.
 */
public class RatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int starCount = 5;
    private float rating, starWidth, starHeight, imagePadding;
    private boolean halfStar = true, clickable;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    /**
     * XML attributes go unread in this stub, so count, size, padding and clickability come only
     * from the setters, unlike the library, which reads its own attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starWidth = starHeight = 16 * density;
        imagePadding = 4 * density;
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public void setStar(float star) {
        rating = star;
        invalidate();
    }

    public void setStarCount(int count) {
        starCount = count;
        requestLayout();
        invalidate();
    }

    /** Whether a tap may choose half a star. */
    public void halfStar(boolean half) {
        halfStar = half;
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setStarImageWidth(float width) {
        starWidth = width;
        requestLayout();
    }

    public void setStarImageHeight(float height) {
        starHeight = height;
        requestLayout();
    }

    public void setImagePadding(float padding) {
        imagePadding = padding;
        requestLayout();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float w = starCount * starWidth + Math.max(0, starCount - 1) * imagePadding;
        setMeasuredDimension(resolveSize(Math.round(w) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(Math.round(starHeight) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(starWidth, starHeight);
        float top = getPaddingTop() + (starHeight - size) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starWidth + imagePadding) + (starWidth - size) / 2;
            starPath(left, top, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(0xFFFFA800);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI * k / 5 - Math.PI / 2;
            float r = k % 2 == 0 ? size / 2 : size / 5;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            int index = Math.max(0, Math.min(starCount - 1, (int) (x / (starWidth + imagePadding))));
            float inStar = x - index * (starWidth + imagePadding);
            float value = halfStar && inStar < starWidth / 2 ? index + 0.5f : index + 1;
            if (value != rating) {
                setStar(value);
                if (listener != null) listener.onRatingChange(value);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
