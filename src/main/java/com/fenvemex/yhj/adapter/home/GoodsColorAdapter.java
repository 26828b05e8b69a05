package com.fenvemex.yhj.adapter.home;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;

import java.util.List;

/**
 * Option chips for a goods attribute. A chip is shown as selected when its position equals the
 * selected index, or when its text equals the preselected value given to the constructor. Every
 * other chip gets the default style.
 */
public class GoodsColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectTypeValue;
    /**
     * -1 matches no position, so at first only selectTypeValue can mark a chip.
     */
    private int selected = -1;

    public GoodsColorAdapter(@Nullable List<String> data,String selectTypeValue) {
        super(R.layout.item_goods_color, data);
        this.selectTypeValue = selectTypeValue;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        TextView tv_text = holder.getView(R.id.tv_text);
        tv_text.setText(item);
        // Either test marks the chip. Example: with selectTypeValue "Red" and selected 2, both the
        // "Red" chip and the chip at index 2 take the selected style. An empty or null
        // selectTypeValue turns off the text test.
        if (selected == holder.getAdapterPosition() || (!TextUtils.isEmpty(selectTypeValue) && selectTypeValue.equals(item))) {
            tv_text.setBackground(mContext.getResources().getDrawable(R.drawable.goods_style_select_off));
            tv_text.setTextColor(mContext.getResources().getColor(R.color.text_color_dd));
        } else {
            tv_text.setBackground(mContext.getResources().getDrawable(R.drawable.goods_style_select_on));
            tv_text.setTextColor(mContext.getResources().getColor(R.color.text_color_32));
        }
    }

    /**
     * Only stores the index. The caller must refresh the adapter before the chips restyle.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

}
