/*
 * Loads shop photos into image rows and picks the source by the form of the string. Addresses
 * starting with "http" are used as they are. Other non-empty strings are treated as server paths
 * and prefixed with NetServices.BASE_URL. Empty or null strings show the home_bidao drawable.
 * Every branch uses home_bidao as placeholder and error image, with no animation.
 */
package com.fenvemex.yhj.adapter.shop;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;

import java.util.List;

public class ShopPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_photo,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivShopPhoto = helper.getView(R.id.iv_shop_photo);

        if (!TextUtils.isEmpty(item)) {
            // The prefix test is case-sensitive and also matches "https" addresses.
            if (item.startsWith("http")) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.home_bidao)
                        .error(R.mipmap.home_bidao)
                        .dontAnimate();
                Glide.with(mContext)
                        .load(item)
                        .apply(options)
                        .into(ivShopPhoto);
            } else {
                // 相对路径拼接服务器地址
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.home_bidao)
                        .error(R.mipmap.home_bidao)
                        .dontAnimate();
                // Plain concatenation, so e.g. "img/a.jpg" becomes NetServices.BASE_URL followed
                // by "img/a.jpg"; any slash between them must come from one of the two parts.
                Glide.with(mContext)
                        .load(NetServices.BASE_URL + item)
                        .apply(options)
                        .into(ivShopPhoto);

            }
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.home_bidao)
                    .error(R.mipmap.home_bidao)
                    .dontAnimate();
            // With no address the drawable itself is loaded, so the row still goes through Glide
            // and replaces any image left from a recycled row.
            Glide.with(mContext)
                    .load(R.mipmap.home_bidao)
                    .apply(options)
                    .into(ivShopPhoto);
        }
    }
}
