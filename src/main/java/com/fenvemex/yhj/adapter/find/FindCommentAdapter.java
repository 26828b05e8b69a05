/*
 * Shows a list of image paths as photos in item_find_comment rows. A string that starts with
 * "http" is loaded as a full URL, and any other string is appended to NetServices.BASE_URL. An
 * empty or null string loads the home_bidao mipmap directly.
 */
package com.fenvemex.yhj.adapter.find;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;

import java.util.List;

public class FindCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindCommentAdapter(@Nullable List<String> data) {
        super(R.layout.item_find_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv_find_photo = helper.getView(R.id.iv_find_photo);
        // TextUtils.isEmpty returns true for both null and "", so neither value reaches
        // startsWith.
        if (!TextUtils.isEmpty(item)) {
            if (item.startsWith("http")) {
                Glide.with(mContext).load(item)
                        .dontAnimate()
                        .placeholder(R.mipmap.home_bidao)
                        .error(R.mipmap.home_bidao)
                        .into(iv_find_photo);
            } else {
                // A relative path is joined to the base URL as-is; for example, "img/a.jpg"
                // becomes BASE_URL + "img/a.jpg" with no separator added between them.
                Glide.with(mContext).load(NetServices.BASE_URL + item)
                        .dontAnimate()
                        .placeholder(R.mipmap.home_bidao)
                        .error(R.mipmap.home_bidao)
                        .into(iv_find_photo);
            }

        } else {
            // Loading the placeholder resource itself, rather than skipping the load, replaces any
            // photo still showing from a recycled row.
            Glide.with(mContext).load(R.mipmap.home_bidao)
                    .dontAnimate()
                    .placeholder(R.mipmap.home_bidao)
                    .error(R.mipmap.home_bidao)
                    .into(iv_find_photo);
        }

    }
}
