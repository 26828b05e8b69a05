/*
 * Adapter for a list of strings using the item_goods_relevance layout; convert binds nothing, so
 * each row shows only the layout's own static content.
 */
package com.fenvemex.yhj.adapter.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;

import java.util.List;

public class GoodsrelevanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsrelevanceAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_relevance, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
