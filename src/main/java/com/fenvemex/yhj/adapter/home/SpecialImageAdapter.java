/*
 * Binds home-page topic cells and routes taps by each item's type. convert loads the cell image
 * with Glide and sets the title. The click listener is registered once in the constructor. On a
 * tap it builds an Intent for the matching screen and passes the item's title and banner list.
 * Types other than 1, 2 and 3 still render but do nothing when tapped.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.ui.home.activity.CityWelfareActivity;
import com.fenvemex.yhj.ui.home.activity.OptimizationActivity;
import com.fenvemex.yhj.ui.home.activity.PopularityActivity;

import java.io.Serializable;

/**
 * 首页专题格子。type 1 同城福利，2 人气逛不停，3 品质优选；点击打开对应页面，标题与轮播图随专题。
 */
public class SpecialImageAdapter extends BaseQuickAdapter<HomePageModel.SpecialBean.ContentBean, BaseViewHolder> {

    public SpecialImageAdapter() {
        super(R.layout.item_special_image);
        // One listener serves every row, and it looks the item up by position only at tap time.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageModel.SpecialBean.ContentBean item = getItem(position);
                // A position that has no item is ignored, so no screen is started.
                if (item == null) return;
                Intent intent;
                switch (item.getType()) {
                    case 1:
                        intent = new Intent(mContext, CityWelfareActivity.class);
                        break;
                    case 2:
                        intent = new Intent(mContext, OptimizationActivity.class);
                        // Only the type-2 screen receives activityType, with the value 1.
                        intent.putExtra("activityType", 1);
                        break;
                    case 3:
                        intent = new Intent(mContext, PopularityActivity.class);
                        break;
                    default:
                        // Any other type leaves intent unset, so this return is needed before the
                        // shared extras below.
                        return;
                }
                intent.putExtra("title", item.getTitle());
                // The cast needs the list object itself to be Serializable; RotationBean elements
                // implement Serializable, so they can be written into the extra.
                intent.putExtra("list", (Serializable) item.getList());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageModel.SpecialBean.ContentBean item) {
        ImageView imageView = helper.getView(R.id.iv_special);
        // default_bg fills the cell while loading and again if the load fails.
        Glide.with(mContext).load(item.getImage()).placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg).into(imageView);
        helper.setText(R.id.tv_special_title, item.getTitle());
    }
}
