/*
 * Lists a product's service entries, writing each ServiceInfo's name and value into the title and
 * value text views of the fixed service item layout.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;

public class GoodDetailsServiceAdapter extends BaseQuickAdapter<GoodsDetailModel.DetailGoodsModel.ServiceInfo, BaseViewHolder> {
    public GoodDetailsServiceAdapter() {
        // The layout is fixed here, unlike the popup adapter for the same items, which takes its
        // layout from the caller.
        super(R.layout.good_details_service_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailModel.DetailGoodsModel.ServiceInfo item) {
        helper.setText(R.id.tv_service_title, item.getName());
        helper.setText(R.id.tv_service_value, item.getValue());

    }
}
