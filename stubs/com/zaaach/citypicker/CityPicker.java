// Stand-in for the CityPicker fork's builder: shows CityPickerDialogFragment over the activity.
package com.zaaach.citypicker;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {
    private final FragmentActivity activity;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(@StyleRes int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment f = new CityPickerDialogFragment();
        f.animationStyle = enableAnimation ? animationStyle : 0;
        f.locatedCity = locatedCity;
        f.listener = listener;
        // The library first removes a picker already shown under this tag before showing a new
        // one; this stub does not, so a second show() adds a second dialog.
        f.show(activity.getSupportFragmentManager(), CityPickerDialogFragment.TAG);
    }

    /** Updates the located-city row of the picker that is showing. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(CityPickerDialogFragment.TAG);
        if (f instanceof CityPickerDialogFragment) ((CityPickerDialogFragment) f).locationChanged(city, state);
    }
}
