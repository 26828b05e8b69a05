/*
 * Binds the goods of one store to small tiles with a rounded image, a name and a price;
 * HomeSearchAdapter creates one of these for each store row's horizontal strip.
 */
package com.fenvemex.yhj.adapter.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class HomeSearchGoodsAdapter extends BaseQuickAdapter<HomeSearchModel.ListBean.BusinessShopGoodsBean, BaseViewHolder> {
    /**
     * Built on the first bind, because it needs mContext, and then reused for every later row.
     */
    private RoundedCornersTransform transform;

    public HomeSearchGoodsAdapter(@Nullable List<HomeSearchModel.ListBean.BusinessShopGoodsBean> data) {
        super(R.layout.item_shop_store_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeSearchModel.ListBean.BusinessShopGoodsBean item) {
        if (null == transform) {
            // A radius of 4 dp is converted to pixels for the screen density, with all four
            // corners rounded.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        ImageView iv_image = helper.getView(R.id.iv_goods_photo);
        // home_bidao is shown while the image loads and also if the load fails.
        Glide.with(mContext).load(item.getImage())
                .dontAnimate()
                .placeholder(R.mipmap.home_bidao)
                .transform(transform)
                .error(R.mipmap.home_bidao).into(iv_image);
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
    }
}
