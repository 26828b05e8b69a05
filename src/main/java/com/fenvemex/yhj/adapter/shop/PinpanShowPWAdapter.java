/*
 * Shows a fixed list of twelve rows of city names, with the last row labelled "全部" instead of a
 * city. getItemViewType marks position 11 as the bottom type, and convert picks the text by that
 * type.
 */
package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.zaaach.citypicker.model.City;

public class PinpanShowPWAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    public int BOTTOM = 0;
    /**
     * The two type values, 0 and 1, are the same literals the switch in convert tests.
     */
    private int ITEM = 1;

    public PinpanShowPWAdapter(int layout) {
        super(layout);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 11 is the last of the twelve rows set by getItemCount, so only that row gets
        // the bottom type.
        if (position == 11) {
            return BOTTOM;
        } else {
            return ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at twelve whatever the data size. The item passed to convert can therefore be
        // null, which is why the ITEM branch checks it.
        return 12;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, City item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_name, "全部");
                break;
            case 1:
                if (item != null)
                    helper.setText(R.id.tv_name, item.getName());
                break;
        }
    }
}
