/*
 * Renders the category labels in the left column of a shop's goods screen. The label whose adapter
 * position equals the stored selected index gets a white background and text_color_dd text. Every
 * other label gets activity_bg_f8 and text_color_6a.
 */
package com.fenvemex.yhj.adapter.shop;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.shop.ShopTypeModel;

import java.util.List;

/**
 * 描    述：店铺商品左边的标签
 */
public class ShopLeftAdapter extends BaseQuickAdapter<ShopTypeModel, BaseViewHolder> {
    /**
     * Position of the highlighted label; -1 matches no adapter position, so nothing is highlighted
     * until setSelected is called.
     */
    private int selected=-1;

    public ShopLeftAdapter(@Nullable List<ShopTypeModel> data) {
        super(R.layout.item_left_goods_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopTypeModel item) {
        LinearLayout itemIndex = helper.getView(R.id.ll_item_index);
        helper.getView(R.id.view_tips);
        TextView tvIndexName = helper.getView(R.id.tv_index_name);

        helper.setText(R.id.tv_index_name, item.getName());
        // Both branches set both colors, so a recycled row never keeps a previous highlight.
        if (selected == helper.getAdapterPosition()) {
            itemIndex.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvIndexName.setTextColor(mContext.getResources().getColor(R.color.text_color_dd));
        } else {
            itemIndex.setBackgroundColor(mContext.getResources().getColor(R.color.activity_bg_f8));
            tvIndexName.setTextColor(mContext.getResources().getColor(R.color.text_color_6a));
        }
    }
    /**
     * Only stores the index; rows show the change once they are bound again, e.g. after the
     * adapter is notified.
     */
    public void setSelected(int index) {
        selected = index;
    }
}
