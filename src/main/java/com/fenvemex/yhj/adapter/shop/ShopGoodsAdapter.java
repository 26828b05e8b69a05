/*
 * Binds one goods item of a nearby shop inside a horizontal strip: a rounded-corner image loaded
 * with Glide, plus name and price text. ShopsAdapter creates one of these per shop row and hands
 * it that shop's goods list.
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
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<NearbyBusinnessBean.BusinessShopGoodsBean, BaseViewHolder> {
    /**
     * Built on the first bind and reused, so all rows of this adapter share one transform.
     */
    private RoundedCornersTransform transform;

    public ShopGoodsAdapter(@Nullable List<NearbyBusinnessBean.BusinessShopGoodsBean> data) {
        super(R.layout.item_shop_store_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NearbyBusinnessBean.BusinessShopGoodsBean item) {
        //            图片添加圆角
        if (transform==null) {
            transform = new RoundedCornersTransform(mContext,
                    DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }

        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        // Rounded corners, default_bg on failure, and no cross-fade, so recycled views switch
        // images without a fade.
        RequestOptions options = new RequestOptions()
                .transform(transform)
                .error(R.mipmap.default_bg)
                .dontAnimate()//不显示渐变
                ;
        Glide.with(mContext)
                .load(item.getImage())
                .apply(options)
                .into(iv_goods_photo);
        helper.setText(R.id.tv_goods_name, item.getName());
        // The price is shown exactly as given, with no fallback for an empty value.
        helper.setText(R.id.tv_goods_price, item.getPrice());
    }
}
