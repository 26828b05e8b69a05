/*
 * Binds RegionsModel rows into city_item_layout and shows a section header above one row of the
 * "open" group and one row of the "before open" group, which it finds by comparing each title with
 * the city_open and city_before_open strings. The first row bound for each group records its name.
 * Later binds show the header only on the row with that recorded name, so the header stays with
 * that city as views are recycled. Open-group names get an accent color when they equal
 * currentCity. The flags and recorded names are never reset in this class.
 */
package com.fenvemex.yhj.adapter.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.RegionsModel;

/*
 * 首页城市列表适配器
 * */
public class HomeCityListAdapter extends BaseQuickAdapter<RegionsModel, BaseViewHolder> {

    private boolean isOpenTitle;//标识，判断是否已经选择过开通标题
    private boolean isBeforeOpenTitle;//标识，判断是否已经选择过即将开通标题
    private String beforeOpenTitleName;//存储即将开通标题的名称
    private String openTitleName;//存储已开通标题的名称
    private String currentCity;

    public HomeCityListAdapter(String currentCity) {
        super(R.layout.city_item_layout);
        this.currentCity = currentCity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionsModel item) {

        // Rows without a title get only their name set.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_city_item_name, item.getName());
        } else {
            TextView tvTitle = helper.getView(R.id.tv_city_title);
            helper.setText(R.id.tv_city_item_name, item.getName());
            TextView tv_city_item_name = helper.getView(R.id.tv_city_item_name);
            if (item.getTitle().equals(mContext.getString(R.string.city_open))) {
                // The first open-group row to be bound claims the header. For example, with A, B
                // and C all titled city_open and A bound first, openTitleName becomes A, so any
                // later bind of A shows the header and binds of B or C hide it.
                if (!isOpenTitle) {
                    tvTitle.setText(item.getTitle());
                    tvTitle.setVisibility(View.VISIBLE);
                    openTitleName = item.getName();
                    isOpenTitle = true;
                } else {
                    if (!TextUtils.isEmpty(openTitleName) && openTitleName.equals(item.getName())) {
                        tvTitle.setText(item.getTitle());
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                }
                // The default color is #0C0C0C. #DD541A is used only when currentCity is non-empty
                // and equals this row's name.
                if (TextUtils.isEmpty(currentCity) || !item.getName().equals(currentCity)) {
                    tv_city_item_name.setTextColor(Color.parseColor("#0C0C0C"));
                } else {
                    tv_city_item_name.setTextColor(Color.parseColor("#DD541A"));
                }

            } else if (item.getTitle().equals(mContext.getString(R.string.city_before_open))) {
                // A recycled row may still hold the current city's accent color.
                tv_city_item_name.setTextColor(Color.parseColor("#0C0C0C"));
                // Uses the same first-bound-claims-the-header scheme as the open group, with its
                // own flag and stored name, so the two groups' headers do not affect each other.
                if (!isBeforeOpenTitle) {
                    tvTitle.setText(item.getTitle());
                    tvTitle.setVisibility(View.VISIBLE);
                    isBeforeOpenTitle = true;
                    beforeOpenTitleName = item.getName();
                } else {
                    if (!TextUtils.isEmpty(beforeOpenTitleName) && beforeOpenTitleName.equals(item.getName())) {
                        tvTitle.setText(item.getTitle());
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
