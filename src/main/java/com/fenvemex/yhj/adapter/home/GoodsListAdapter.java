/*
 * Binds goods list rows: a picture with a rounded-corner transform, the name, the price, a
 * struck-through market price, the collect count and a formatted choice count.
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
import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListModel.GoodsBean.DataBean, BaseViewHolder> {

    /**
     * Made on the first bind and shared by every later row.
     */
    private RoundedCornersTransform transform;

    public GoodsListAdapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsListModel.GoodsBean.DataBean item) {
        if (transform == null) {
            // A 4f radius passed through DensityUtil.dip2px together with mContext.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4f));
            transform.setNeedCorner(true, true, false, false);
        }
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        Glide.with(mContext)
                .load(item.getImage())
                .transform(transform)
                .error(R.drawable.goods_list_img_bg)
                .into(iv_goods_photo);
        helper.setText(R.id.tv_goods_title,item.getName());
        // A null or empty price shows "0.00"; any other price is trimmed of outer whitespace
        // first.
        if (!TextUtils.isEmpty(item.getPrice())){
            helper.setText(R.id.tv_goods_price,item.getPrice().trim());
        }else {
            helper.setText(R.id.tv_goods_price,"0.00");
        }
        TextView tvGoodsOriginalPrice = helper.getView(R.id.tv_goods_original_price);
        // The strike flag is ORed in with the existing flags, so setting it again on a recycled
        // row changes nothing.
        tvGoodsOriginalPrice.getPaint().setFlags(tvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Visibility is set on both paths, so a recycled row that was hidden for an empty market
        // price shows again when it gets one.
        if (TextUtils.isEmpty(item.getMarket_price())){
            tvGoodsOriginalPrice.setVisibility(View.GONE);
        }else {
            tvGoodsOriginalPrice.setVisibility(View.VISIBLE);
            tvGoodsOriginalPrice.setText(item.getMarket_price());
        }
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used.
        helper.setText(R.id.tv_star_num, item.getCollect_count()+"");
        // The choice count is turned into a String and put into the design_an_optional string
        // template.
        helper.setText(R.id.tv_design_an_optional, String.format(mContext.getString(R.string.design_an_optional), item.getChoice_count()+""));
    }
}
