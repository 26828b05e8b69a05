/*
 * Loads an image URL into an ImageView through Glide, cropped to a circle, and shows the bg_place
 * drawable both while loading and when the load fails.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvemex.yhj.R;

public class ImageUtils {

    /**
     * 圆形头像，加载中与失败时显示默认图
     */
    public static void loadCropHeadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.bg_place).error(R.mipmap.bg_place))
                .into(imageView);
    }
}
