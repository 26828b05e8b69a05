/*
 * Loads a list of image addresses into rounded-corner image rows with Glide, showing default_bg
 * both while loading and on failure. The transform is created once on the first bind and reused
 * for all rows.
 */
package com.fenvemex.yhj.adapter.shop;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class ShopNextDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopNextDetailImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_next_img, data);
    }

/**
 * Null until the first convert call; afterwards shared by every row.
 */
private RoundedCornersTransform transform;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
//            图片圆角
        if (transform==null) {
            transform = new RoundedCornersTransform(mContext,
                    DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }


        final ImageView ivImg = helper.getView(R.id.iv_img);
        // No cross-fade, so a recycled view swaps straight from the placeholder to the loaded
        // image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_bg)
                .dontAnimate()
                .transform(transform)
                .error(R.mipmap.default_bg);
        // Each string item is passed to Glide unchanged as the load source.
        Glide.with(mContext)
                .load(item)
                .apply(options)
                .into(ivImg);

    }
}
