// Stand-in for Umeng share's image (a URL or a resource id); the Android share sheet sends text only.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
