/*
 * Shows product service entries in a popup list, putting each entry's name in tv_title and its
 * value in tv_context inside a layout chosen by the caller.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;

public class GoodsServicePopupWindowAdapter extends BaseQuickAdapter<GoodsDetailModel.DetailGoodsModel.ServiceInfo, BaseViewHolder> {

    public GoodsServicePopupWindowAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailModel.DetailGoodsModel.ServiceInfo item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_context, item.getValue());
    }
}
