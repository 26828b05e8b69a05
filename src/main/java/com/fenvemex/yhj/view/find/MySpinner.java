/*
 * Spinner subclass whose two setSelection overloads also call the registered
 * OnItemSelectedListener when the requested position equals the last one passed in. The base
 * Spinner stays silent in that case.
 */
package com.fenvemex.yhj.view.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

@SuppressLint("AppCompatCustomView")
public class MySpinner extends Spinner {
    /**
     * Position from the most recent setSelection call on this class. It starts at 0, so a first
     * setSelection(0) already triggers the manual callback.
     */
    private int lastPosition = 0;

    public MySpinner(Context context, int mode) {
        super(context, mode);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        // Re-selecting the same item still notifies the listener
        if (position == lastPosition && getOnItemSelectedListener() != null) {
            // The listener gets a null view and id 0L, so it must not rely on either. For example,
            // setSelection(2) called twice reaches this line only on the second call.
            getOnItemSelectedListener().onItemSelected(this, null, position, 0L);
        }
        lastPosition = position;
    }                         // 自定义

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (position == lastPosition && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, null, position, 0L);
        }
        lastPosition = position;
    }     // 自定义
}
