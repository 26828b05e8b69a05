/*
 * Shows a list of City objects, writing each city's name into tv_name within a layout chosen by
 * the caller.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.zaaach.citypicker.model.City;

public class SelectTagPopupWindowAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public SelectTagPopupWindowAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
