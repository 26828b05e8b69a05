/*
 * Binds each coupon record into an item_already_use row, filling the discounted amount, goods-type
 * name, shop name, a usage condition and an expiry line built from string resources. Each row's
 * iv_why icon passes the row's position to the WhyInterface given to setWhyInterface, so the host
 * decides what a tap does.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.CouponBean;

public class AlreadyUseAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {
    private WhyInterface mWhyInterface;

    public void setWhyInterface(WhyInterface whyInterface) {
        mWhyInterface = whyInterface;
    }

    public AlreadyUseAdapter() {
        super(R.layout.item_already_use);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CouponBean.DataBean item) {
        helper.setText(R.id.tv_price, item.getPreferential_money());
        helper.setText(R.id.tv_des, item.getUse_condition_goods_type_name());
        helper.setText(R.id.tv_store_name, item.getShop_name());
        // full_reduction has an empty string appended so that it reaches the available_with format
        // as text. expire_time is passed to its format as it is.
        helper.setText(R.id.tv_use_desc, String.format(mContext.getString(R.string.available_with), item.getFull_reduction() + ""));
        helper.setText(R.id.tv_period_of_validity, String.format(mContext.getString(R.string.will_be_valid_until), item.getExpire_time()));
        ImageView ivWhy = helper.getView(R.id.iv_why);
        ivWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after rows above it are added or removed. It is -1 if the row has
                // already left the adapter. setWhyInterface must have been called before the first
                // tap.
                mWhyInterface.onWhy(helper.getAdapterPosition());
            }
        });
    }

    public interface WhyInterface {
        void onWhy(int position);
    }
}
