/*
 * Binds each goods search result into an item_goods_list row: a cover loaded through Glide with
 * rounded corners, the name, the current price, a struck-through market price, the collect count
 * and a formatted choice count. One RoundedCornersTransform is created on the first bind and
 * reused for every later row, so all covers share the same 4 dp corner setup.
 */
package com.fenvemex.yhj.adapter.home;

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

/*
 * 商品搜索列表适配器
 * */
public class GoodsSearchListAdapter extends BaseQuickAdapter<GoodsSerachModel.ListBean, BaseViewHolder> {

    //glide圆角弧度
    private RoundedCornersTransform transform;

    public GoodsSearchListAdapter(@Nullable List<GoodsSerachModel.ListBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsSerachModel.ListBean item) {

        //设置圆角弧度
        if (transform == null) {
            // Built lazily inside convert because mContext is needed for it; the 4 dp radius is
            // turned into pixels for the current screen density, and only the first two corner
            // flags are set to true.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, false, false);
        }
        ImageView imageView = helper.getView(R.id.iv_goods_photo);
        Glide.with(mContext).load(item.getImage())
                .transform(transform)
                .error(R.drawable.goods_list_img_bg)
                .into(imageView);

        //商品名称
        helper.setText(R.id.tv_goods_title, item.getName());

        //商品现价
        if (!TextUtils.isEmpty(item.getPrice())) {
            // Surrounding whitespace is trimmed from the price; a null or empty price shows "0.00"
            // instead of a blank field.
            helper.setText(R.id.tv_goods_price, item.getPrice().trim());
        } else {
            helper.setText(R.id.tv_goods_price, "0.00");
        }

        //市场价商品原价/市场价
        TextView goods_original_price = helper.getView(R.id.tv_goods_original_price);
        //文本中间划线
        goods_original_price.getPaint().setFlags(goods_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or empty market price hides the view with GONE, so no space is left for it.
        // Otherwise the view is made visible again, which matters because a recycled row may
        // arrive hidden. The strike-through bit is OR-ed in on every bind, and setting it again on
        // a reused view changes nothing.
        if (TextUtils.isEmpty(item.getMarket_price())) {
            goods_original_price.setVisibility(View.GONE);
        } else {
            goods_original_price.setVisibility(View.VISIBLE);
            goods_original_price.setText(item.getMarket_price());
        }

        //收藏数
        helper.setText(R.id.tv_star_num, "" + item.getCollect_count());

        //设计管可选
        helper.setText(R.id.tv_design_an_optional, String.format(mContext.getString(R.string.design_an_optional), item.getChoice_count() + ""));

    }
}
