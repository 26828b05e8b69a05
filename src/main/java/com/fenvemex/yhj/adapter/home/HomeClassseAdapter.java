/*
 * Binds goods type entries into item_home_classes rows, each with a name and a circle-cropped icon
 * loaded through Glide. The entry whose name equals the type_all string gets a fixed remote icon
 * with the type_all mipmap as placeholder and error image; every other entry loads its own icon
 * URL with home_goods_image_bg as the fallback.
 */
package com.fenvemex.yhj.adapter.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.GoodsTypeModel;

/*
 * 首页分类列表适配器
 * */
public class HomeClassseAdapter extends BaseQuickAdapter<GoodsTypeModel.TypesBean, BaseViewHolder> {
    public HomeClassseAdapter() {
        super(R.layout.item_home_classes);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsTypeModel.TypesBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Looked up directly on itemView, which finds the same view as helper.getView but skips
        // the holder's view cache.
        ImageView iv_icon = helper.itemView.findViewById(R.id.iv_icon);
        // Matched by display text, so the "all" entry is recognized only when the server name
        // equals the localized type_all string exactly.
        if (item.getName().equals(mContext.getString(R.string.type_all))) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext)
                    .load("https://files.example/icon/all_goods_type_icon.png")
                    .apply(options)
                    .error(R.mipmap.type_all)
                    .placeholder(R.mipmap.type_all)
                    .into(iv_icon);
        } else {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .error(R.mipmap.home_goods_image_bg)
                    .placeholder(R.mipmap.home_goods_image_bg)
                    .apply(new RequestOptions().circleCrop())
                    .into(iv_icon);
        }
    }
}
