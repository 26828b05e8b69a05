/*
 * Key/value rows for goods parameters: each DetailStyles item writes its key into the title view
 * and its value into the name view.
 */
package com.fenvemex.yhj.adapter.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;

public class GoodsDetailsParamAdapter extends BaseQuickAdapter<GoodsDetailModel.DetailGoodsModel.DetailInfo.DetailStyles, BaseViewHolder> {
    public GoodsDetailsParamAdapter() {
        super(R.layout.goods_param_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailModel.DetailGoodsModel.DetailInfo.DetailStyles item) {
        helper.setText(R.id.tv_goods_param_title, item.getKey());
        helper.setText(R.id.tv_goods_param_name, item.getValue());
    }
}
