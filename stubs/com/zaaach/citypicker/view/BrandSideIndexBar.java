// Stand-in for the CityPicker fork's BrandSideIndexBar: an A-Z side index; touching a letter shows
// it in the overlay text view and reports it.
package com.zaaach.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class BrandSideIndexBar extends View {
    private static final String[] INDEX = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int navigationBarHeight;
    private int current = -1;
    private TextView overlay;
    private OnIndexTouchedChangedListener listener;

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String section, int position);
    }

    public BrandSideIndexBar(Context context) {
        this(context, null);
    }

    public BrandSideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The letters keep clear of a navigation bar drawn over the bottom of the bar. */
    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
        invalidate();
    }

    public BrandSideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.listener = listener;
    }

    private float cell() {
        return Math.max(getHeight() - navigationBarHeight, getHeight() / 2f) / INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < INDEX.length; i++) {
            paint.setColor(i == current ? Color.parseColor("#FF7602") : Color.parseColor("#666666"));
            canvas.drawText(INDEX[i], getWidth() / 2f, cell * i + cell / 2 - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (overlay != null) overlay.setVisibility(GONE);
        } else {
            int i = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / cell())));
            if (i != current) {
                current = i;
                if (overlay != null) {
                    overlay.setVisibility(VISIBLE);
                    overlay.setText(INDEX[i]);
                }
                if (listener != null) listener.onIndexChanged(INDEX[i], i);
            }
        }
        invalidate();
        return true;
    }
}
