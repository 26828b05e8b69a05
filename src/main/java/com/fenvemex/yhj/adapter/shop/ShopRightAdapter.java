/*
 * Binds one goods row in the right column of a shop's goods screen. It sets the name, a
 * rounded-corner Glide image with home_bidao on error, and a market price prefixed with "¥" and
 * struck through. It also sets the collect and choice counts and the price. The rounded-corner
 * transform is created on the first bind and then reused for every row.
 */
package com.fenvemex.yhj.adapter.shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.shop.ShopGoodsListModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class ShopRightAdapter extends BaseQuickAdapter<ShopGoodsListModel.GoodsListModel, BaseViewHolder> {

    /**
     * Lazily created in convert and shared by all rows afterwards.
     */
    private RoundedCornersTransform transform;



    public ShopRightAdapter(@Nullable List<ShopGoodsListModel.GoodsListModel> data) {
    super(R.layout.item_right_goods, data);
}
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopGoodsListModel.GoodsListModel item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        ImageView ivGoodsPhoto = helper.getView(R.id.iv_goods_photo);
//            图片圆角
        if (transform==null) {
            transform = new RoundedCornersTransform(mContext,
                    DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        RequestOptions options = new RequestOptions()
                .transform(transform);

        // The error image is set on the request after the options are applied, so it works
        // alongside the transform carried by the options.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(options)
                .error(R.mipmap.home_bidao)
                .into(ivGoodsPhoto);

        //原价
        TextView tvConsultPrice = helper.getView(R.id.tv_consult_price);
        // A market price of "99" shows as "¥99" with strike-through; an empty one clears the text
        // while the view stays visible.
        if (!TextUtils.isEmpty(item.getMarket_price())) {
            tvConsultPrice.setText("¥"+item.getMarket_price());//原价
            tvConsultPrice.getPaint().setFlags(tvConsultPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            tvConsultPrice.setText("");
        }
        helper.setText(R.id.tv_details_goods_amount, item.getCollect_count()+"");
    // The choice count is passed to the format string as text.
    helper.setText(R.id.tv_details_design_an_optional, String.format(mContext.getString(R.string.design_an_optional),item.getChoice_count()+""));
      helper.setText(R.id.tv_details_goods_price, item.getPrice());
    }


}
