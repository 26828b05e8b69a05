/*
 * List adapter for String items that draws rows from a layout id the caller supplies. Binding
 * writes nothing into the row.
 */
package com.fenvemex.yhj.adapter.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityWelareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CityWelareAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
