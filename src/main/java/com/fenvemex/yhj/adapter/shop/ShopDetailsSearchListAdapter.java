/*
 * Binds each goods row of a search result list. Each row gets a rounded-corner product image
 * loaded with Glide, the name, and the current price, which falls back to "0.00". It also shows a
 * struck-through market price, hidden when absent, plus the collect and choice counts. One
 * RoundedCornersTransform is created on the first bind and shared by all later rows.
 */
package com.fenvemex.yhj.adapter.shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class ShopDetailsSearchListAdapter extends BaseQuickAdapter<GoodsSerachModel.ListBean, BaseViewHolder> {
/**
 * Created lazily in convert and kept for the adapter's life, so every row's image goes through
 * this one instance.
 */
private RoundedCornersTransform transform;

    public ShopDetailsSearchListAdapter(@Nullable List<GoodsSerachModel.ListBean> data) {
        super(R.layout.item_goods_search_list, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsSerachModel.ListBean item) {
        if (transform==null) {
            transform = new RoundedCornersTransform(mContext,
                    DensityUtil.dip2px(
                            mContext, 4));
            // All four corners are rounded.
            transform.setNeedCorner(true, true, true, true);
        }

        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        // goods_list_img_bg is shown when the image fails to load.
        Glide.with(mContext)
                .load(item.getImage())
                .transform(transform)
                .error(R.drawable.goods_list_img_bg)
                .into(iv_goods_photo);
        helper.setText(R.id.tv_goods_title, item.getName());//标题

        // A null or empty price shows "0.00"; otherwise surrounding whitespace is trimmed, e.g. "
        // 12.50 " becomes "12.50".
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_goods_price, item.getPrice().trim());//现价

        } else {
            helper.setText(R.id.tv_goods_price,"0.00");//现价
        }

        TextView tv_goods_original_price = helper.getView(R.id.tv_goods_original_price);

        // The strike-through flag is OR-ed onto the existing paint flags on every bind, so other
        // flags are kept and repeated binds change nothing.
        tv_goods_original_price.getPaint().setFlags(tv_goods_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // An absent market price removes the view from the layout (GONE), so the other branch must
        // set VISIBLE again for recycled rows.
        if (TextUtils.isEmpty(item.getMarket_price())) {
            tv_goods_original_price.setVisibility(View.GONE);//原价
        } else {
            tv_goods_original_price.setVisibility(View.VISIBLE);//原价
            tv_goods_original_price.setText(item.getMarket_price());//原价
        }
        // Counts are turned into text by concatenating them with an empty string.
        helper.setText(R.id.tv_star_num, item.getCollect_count() + "");//收藏数
        helper.setText(R.id.tv_design_an_optional,String.format((mContext.getString(R.string.design_an_optional)), item.getChoice_count() + ""));//自选数量
    }
}
