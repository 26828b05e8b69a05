/*
 * String list adapter built on a caller-supplied layout id; binding writes nothing into the row.
 */
package com.fenvemex.yhj.adapter.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsClassPopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsClassPopupWindowAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {

    }

}
