/*
 * Binds popular goods to cards with a corner-rounded image, a name, a price, a struck-through
 * market price and a count of collects. One transform is created on the first bind and shared by
 * all cards.
 */
package com.fenvemex.yhj.adapter.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.PopularityModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

public class PopularityAdapter extends BaseQuickAdapter<PopularityModel, BaseViewHolder> {
    private RoundedCornersTransform transform;

    public PopularityAdapter() {
        super(R.layout.item_popularity);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopularityModel item) {
        if (null == transform) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            // Only the first two of the four corner flags are set.
            transform.setNeedCorner(true, true, false, false);
        }
        ImageView iv_image = helper.getView(R.id.iv_goods_photo);
        // No placeholder is set; goods_list_img_bg is shown when the load fails.
        Glide.with(mContext).load(item.getImage()).transform(transform).error(R.drawable.goods_list_img_bg).into(iv_image);
        //商品名称
        helper.setText(R.id.tv_goods_title, item.getName());
        //商品价格
        if (!TextUtils.isEmpty(item.getPrice())) {
            // The price is trimmed before display; a null or empty price shows "0.00".
            helper.setText(R.id.tv_goods_price, item.getPrice().trim());
        } else {
            helper.setText(R.id.tv_goods_price, "0.00");
        }
        TextView tvPrice = helper.getView(R.id.tv_goods_original_price);
        // Strike-through is added to the paint's flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set the visibility, so a recycled card never keeps the previous item's
        // state.
        if (TextUtils.isEmpty(item.getMarket_price())) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            // The currency symbol from resources is prefixed to the raw market price, e.g. the
            // symbol followed by "99".
            tvPrice.setText(mContext.getString(R.string.renminbi_symbol) + item.getMarket_price());
        }
        //认可数
        helper.setText(R.id.tv_design_an_optional, String.format(mContext.getString(R.string.design_an_optional), item.getCollect_count() + ""));

    }
}
