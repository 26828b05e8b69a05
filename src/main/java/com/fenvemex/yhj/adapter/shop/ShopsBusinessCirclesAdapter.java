/*
 * Lists the business districts of a region and marks the chosen one, matched by name against
 * chooseValue, in bold black text. All other districts use normal weight in text_color_616162.
 * setChooseValue stores the name and redraws every row.
 */
package com.fenvemex.yhj.adapter.shop;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;

import java.util.List;

/**
 * 描    述：店铺详情商圈选择适配器
 */
public class ShopsBusinessCirclesAdapter extends BaseQuickAdapter<ShopRegionsAreaModel, BaseViewHolder> {
/**
 * Name of the selected district; null or empty means none is highlighted.
 */
private String chooseValue;
    public ShopsBusinessCirclesAdapter(@Nullable List<ShopRegionsAreaModel> data) {
        super(R.layout.item_shop_business_district, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopRegionsAreaModel item) {
        TextView tvBusinessName = helper.getView(R.id.tv_business_name);
        tvBusinessName.setText(item.getName());
        // Matching is by exact, case-sensitive name, so two districts with the same name would
        // both be highlighted.
        if (!TextUtils.isEmpty(chooseValue)&&chooseValue.equals(item.getName()) ) {
            setTextBold(tvBusinessName);
            tvBusinessName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            setTextUnBold(tvBusinessName);
            tvBusinessName.setTextColor( mContext.getResources().getColor(R.color.text_color_616162));
        }
    }
    //加粗
    private void setTextBold(TextView tv) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    //取消加粗
    private void setTextUnBold(TextView tv) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void setChooseValue(String chooseValue  ){
        this.chooseValue=chooseValue;
        // The whole list is rebound because the previously and newly selected rows are not tracked
        // by position.
        notifyDataSetChanged();
    }

}
