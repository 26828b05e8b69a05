/*
 * Loads one article's image strings into rounded image cells through Glide. Strings starting with
 * "http" load as given, other non-empty strings are prefixed with NetServices.BASE_URL, and null
 * or empty strings show the bg_place placeholder. Every cell shares one transform that rounds all
 * four corners.
 */
package com.fenvemex.yhj.adapter.home;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

/*
 * 单条文章信息文章图片适配器
 * */
public class HomeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_content_image, data);
    }

    //glide圆角弧度
    private RoundedCornersTransform transform;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        //设置圆角弧度
        if (transform == null) {
            // Created once with a 4 dp radius; unlike the cover adapters, all four corner flags
            // are true here.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }

        ImageView imageView = helper.getView(R.id.imageview);
        if (!TextUtils.isEmpty(item)) {
            // The "http" prefix also covers "https". A relative value such as "a/b.jpg" becomes
            // BASE_URL + "a/b.jpg", with no slash added between the two parts.
            if (item.startsWith("http")) {
                Glide.with(mContext)
                        .load(item)
                        .dontAnimate()
                        .placeholder(R.mipmap.bg_place)
                        .transform(transform)
                        .error(R.mipmap.bg_place)
                        .into(imageView);
            } else {
                Glide.with(mContext)
                        .load(NetServices.BASE_URL + item)
                        .dontAnimate()
                        .transform(transform)
                        .placeholder(R.mipmap.bg_place)
                        .error(R.mipmap.bg_place)
                        .into(imageView);
            }
        } else {
            // Even the empty case goes through Glide with the same transform, so the placeholder
            // gets the same rounded corners and any earlier request on this view is replaced.
            Glide.with(mContext)
                    .load(R.mipmap.bg_place)
                    .dontAnimate()
                    .transform(transform)
                    .placeholder(R.mipmap.bg_place)
                    .error(R.mipmap.bg_place)
                    .into(imageView);
        }

    }
}
