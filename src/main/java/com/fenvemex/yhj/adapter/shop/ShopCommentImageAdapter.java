/*
 * Loads comment photos into rounded thumbnails, one string path or URL per row. convert creates
 * the shared corner transform on first use. It then builds a Glide request that uses the string as
 * a full URL if it starts with "http", and otherwise prefixes it with NetServices.BASE_URL. An
 * empty string loads the fallback image itself, and the same image serves as placeholder and as
 * error image in all three cases.
 */
package com.fenvemex.yhj.adapter.shop;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class ShopCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Created lazily and reused for every row, so all thumbnails share one transform with 4 dp
     * corners.
     */
    private RoundedCornersTransform transform;

    public ShopCommentImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_comment_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        ImageView imageView = helper.getView(R.id.iv_comment_photo);
        //创建请求
        RequestBuilder<Drawable> requestBuilder;
        if (!TextUtils.isEmpty(item)) {
            // Only the prefix is tested, so both "http" and "https" addresses load unchanged,
            // while a value like "upload/a.jpg" becomes BASE_URL + "upload/a.jpg".
            if (item.startsWith("http")) {
                requestBuilder = Glide.with(mContext).load(item).dontAnimate()
                        .placeholder(R.mipmap.home_bidao)
                        .transform(transform)
                        .error(R.mipmap.home_bidao);
            } else {
                requestBuilder = Glide.with(mContext).load(NetServices.BASE_URL + item).dontAnimate()
                        .placeholder(R.mipmap.home_bidao).transform(transform)
                        .error(R.mipmap.home_bidao);
            }
        } else {
            requestBuilder = Glide.with(mContext).load(R.mipmap.home_bidao).dontAnimate()
                    .placeholder(R.mipmap.home_bidao)
                    .transform(transform)
                    .error(R.mipmap.home_bidao);
        }
        //得到注入内容的控件，注入
        requestBuilder.into(imageView);
    }
}
