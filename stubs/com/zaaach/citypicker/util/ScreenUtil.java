// Stand-in for CityPicker's ScreenUtil: the system navigation bar's height.
package com.zaaach.citypicker.util;

import android.content.Context;

public class ScreenUtil {
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
