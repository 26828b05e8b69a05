// Stand-in for AndPermission's Permission: permission names and their readable (Chinese) names.
package com.yanzhenjie.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permission {
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** One readable name per permission group, in order, without repeats. */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String p : permissions) {
            String name = p.equals(ACCESS_FINE_LOCATION) || p.equals(ACCESS_COARSE_LOCATION) ? "位置信息"
                    : p.equals(WRITE_EXTERNAL_STORAGE) ? "存储空间" : p.substring(p.lastIndexOf('.') + 1);
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }
}
