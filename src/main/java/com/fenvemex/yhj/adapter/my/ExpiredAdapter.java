/*
 * Fills an item_expired row for each coupon with its discounted amount, goods-type name, shop
 * name, usage condition and expiry text. The condition and expiry use the same available_with and
 * will_be_valid_until formats as the used-coupon list. Tapping iv_why passes the row's current
 * position to the registered WhyInterface.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.CouponBean;

public class ExpiredAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {
    private WhyInterface mWhyInterface;

    public void setWhyInterface(WhyInterface whyInterface) {
        mWhyInterface = whyInterface;
    }

    public ExpiredAdapter() {
        super(R.layout.item_expired);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean.DataBean item) {
        helper.setText(R.id.tv_expired_price, item.getPreferential_money());
        helper.setText(R.id.tv_des, item.getUse_condition_goods_type_name());
        helper.setText(R.id.tv_store_name, item.getShop_name());

        item.getUse_condition_goods_type();
        helper.setText(R.id.tv_use_desc, "满" + item.getFull_reduction() + "可用");
        helper.setText(R.id.tv_use_desc, String.format(mContext.getString(R.string.available_with), item.getFull_reduction() + ""));
        helper.setText(R.id.tv_period_of_validity, String.format(mContext.getString(R.string.will_be_valid_until), item.getExpire_time()));
        ImageView ivWhy = helper.getView(R.id.iv_why);
        ivWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after other rows change,
                // and it is -1 if the row has already been removed. setWhyInterface must have been
                // called before the first tap.
                mWhyInterface.onWhy(helper.getAdapterPosition());
            }
        });
    }

    public interface WhyInterface {
        void onWhy(int position);
    }
}
