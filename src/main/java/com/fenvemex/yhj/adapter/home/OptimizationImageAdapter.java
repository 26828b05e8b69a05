/*
 * Binds the goods of a featured store to tiles with a rounded image, a name and a price;
 * OptimizationStoreAdapter creates one of these for each store row's horizontal strip.
 */
package com.fenvemex.yhj.adapter.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class OptimizationImageAdapter extends BaseQuickAdapter<OptimizationModel.BusinessShopGoodsBean, BaseViewHolder> {
    /**
     * Built on the first bind and then shared by every row.
     */
    private RoundedCornersTransform transform;

    public OptimizationImageAdapter(@Nullable List<OptimizationModel.BusinessShopGoodsBean> data) {
        super(R.layout.item_home_optimization_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptimizationModel.BusinessShopGoodsBean item) {
        if (null == transform) {
            // A radius of 4 dp is converted to pixels, with all four corners rounded.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        ImageView iv_image = helper.getView(R.id.iv_goods_photo);
        // No placeholder is set here; default_bg is shown only when the load fails.
        Glide.with(mContext).load(item.getImage()).dontAnimate().transform(transform).error(R.mipmap.default_bg).into(iv_image);
        //商品名称
        helper.setText(R.id.tv_goods_name, item.getName());
        //商品价格
        helper.setText(R.id.tv_goods_price, item.getPrice());
    }
}
