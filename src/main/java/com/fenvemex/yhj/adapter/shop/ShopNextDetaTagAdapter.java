/*
 * Shows each string of the list as one tag label.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;

import java.util.List;

public class ShopNextDetaTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Each list element becomes one item_shop_next_tag row.
     */
    public ShopNextDetaTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_next_tag,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
