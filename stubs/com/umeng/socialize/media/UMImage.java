// Stand-in for Umeng share's image (a URL or a resource id), kept as the address the share sheet gets.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        url = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public String toUrl() {
        return url;
    }
}
