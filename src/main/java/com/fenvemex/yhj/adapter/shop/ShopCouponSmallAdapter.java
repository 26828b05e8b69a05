/*
 * Shows one small coupon item per string in the given list. convert sets nothing, so every row
 * shows the layout unchanged and the data only fixes how many rows there are.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;

import java.util.List;

public class ShopCouponSmallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopCouponSmallAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_coupon_small, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
