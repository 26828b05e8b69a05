/*
 * The image starts in the ImageView's own fit-center layout. The first zoom copies that layout
 * into a private Matrix, which scale and pan gestures then change. Every change passes through
 * apply, which keeps the image centred or edge to edge and switches to MATRIX. Returning to scale
 * 1 switches back to FIT_CENTER.
 */
package com.fenvemex.yhj.common.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1～3 倍）、放大后拖动、双击在原图与 2 倍间切换；单击仍触发 OnClickListener
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    /**
     * Zoom factor relative to the fit-center layout; it stays between 1 and 3, so exactly 1f marks
     * the unzoomed state.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The clamp keeps the equality tests on 1f valid. Example: scale 2.5 with factor
                // 1.4 gives 3.5, which is clamped to 3, so zoom scales the matrix by 3 / 2.5 =
                // 1.2.
                zoom(Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap window has passed, so a double tap does not also
                // click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // dx and dy are the last position minus the current one, so negating them
                    // moves the image with the finger.
                    matrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    private void zoom(float target, float focusX, float focusY) {
        if (scale == 1f) {
            matrix.set(getImageMatrix());
        }
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        // FIT_CENTER makes ImageView recompute its own matrix, dropping any pan offset left over
        // from zooming.
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            apply();
        }
    }

    /**
     * 放大后限制拖动范围，不露出图片以外的空白
     */
    private void apply() {
        if (getDrawable() != null) {
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(rect);
            // An image narrower than the view is centred; a wider one is pulled back so no gap
            // shows. Example: view width 1000 with mapped left 50 and right 2050 gives -50 + 0,
            // moving the left edge to 0.
            float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX() : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY() : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
            matrix.postTranslate(dx, dy);
        }
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f) {
            // While zoomed, a parent such as a pager may not take over the drag, so the drag pans
            // the image.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
