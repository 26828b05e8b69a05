/*
 * Shows a list of spec strings as tappable chips. A chip gets the goods_style_select_off
 * background and text_color_dd when its position equals the stored index or its text equals the
 * preset selectValue; every other chip gets the select_on styling.
 */
package com.fenvemex.yhj.adapter.home;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;

import java.util.List;

/*
 * 商品机规格适配器
 * */
public class GoodsStyleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so until setSelected is called only selectValue can mark a
     * chip.
     */
    private int selected = -1;
    private String selectValue;

    public GoodsStyleAdapter(@Nullable List<String> data, String selectValue) {
        super(R.layout.item_goods_style, data);
        this.selectValue = selectValue;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item);

        // Either match is enough: the index from setSelected and the preset selectValue are tested
        // separately on each bind.
        if (selected == helper.getAdapterPosition() || (!TextUtils.isEmpty(selectValue) && selectValue.equals(item))) {
            tvText.setBackground(mContext.getResources().getDrawable(R.drawable.goods_style_select_off));
            tvText.setTextColor(mContext.getResources().getColor(R.color.text_color_dd));
        } else {
            tvText.setBackground(mContext.getResources().getDrawable(R.drawable.goods_style_select_on));
            tvText.setTextColor(mContext.getResources().getColor(R.color.text_color_32));
        }
    }

    /**
     * Only stores the index and triggers no refresh, so the caller has to notify the adapter
     * before the new styling shows.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
