/*
 * Binds each goods entry of a text-details model into an item_find_business_sp row. Each row gets
 * the goods name, a rounded photo, an optional struck-through market price, a formatted choice
 * count and the current price. One rounded-corner transform is built on the first bind and shared
 * by every later row.
 */
package com.fenvemex.yhj.adapter.find;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class FindBusinessSpAdapter extends BaseQuickAdapter<TextDetailsModel.GoodsList, BaseViewHolder> {

    /**
     * Created lazily and then reused, so the Glide transform is not rebuilt for every bound row.
     */
    private RoundedCornersTransform transform;
    private FindBusinessSpAdapter.GoodsClickListener listener_goods;

    /**
     * Callback for a goods tap, where posi is the row position and id is the goods id.
     */
    public interface GoodsClickListener {
        void onGoodsClick(int posi, int id);
    }

    public void setOnGoodsClickListener(FindBusinessSpAdapter.GoodsClickListener listener) {
        listener_goods = listener;
    }
    public FindBusinessSpAdapter(@Nullable List<TextDetailsModel.GoodsList> data) {
        super(R.layout.item_find_business_sp, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextDetailsModel.GoodsList item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        ImageView image = helper.getView(R.id.iv_goods_photo);
        //界面尺寸单位
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        // If loading the image fails, Glide shows the home_bidao mipmap in its place.
        Glide.with(mContext)
                .load(item.getImage())
                .transform(transform)
                .error(R.mipmap.home_bidao)
                .into(image);
        TextView textView = helper.getView(R.id.tv_zk_goods_price);
        // The market price is shown only when non-empty, with a ¥ prefix and struck through. For
        // example, "199" is shown as "¥199". A row without one shows no price.
        if (!TextUtils.isEmpty(item.getMarket_price())) {
            textView.setText("¥" + item.getMarket_price());
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // The text must be cleared because holders are recycled; otherwise a row with no
            // market price would keep the price of the row it last showed.
            textView.setText("");
        }
        // The choice count is turned into a string and placed into the design_an_optional string
        // resource; for example, a count of 3 fills its placeholder with "3".
        helper.setText(R.id.tv_details_design_an_optional, String.format(mContext.getString(R.string.design_an_optional), item.getChoice_count() + ""));

        // The price is shown exactly as the model gives it, and no ¥ prefix is added here.
        helper.setText(R.id.tv_details_goods_price, item.getPrice());
    }
}
