/*
 * Binds subcategory items into item_goods_detail_classs_rv, with the name as text and the icon URL
 * loaded into the image with Glide.
 */
package com.fenvemex.yhj.adapter.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.GoodsTypeModel;

public class GoodsDetailClassAdapter extends BaseQuickAdapter<GoodsTypeModel.TypesBean.ChildBean, BaseViewHolder>  {
    public GoodsDetailClassAdapter(){
        super(R.layout.item_goods_detail_classs_rv);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsTypeModel.TypesBean.ChildBean item) {
        // For a null item both views are left untouched.
        if(item!=null){
            helper.setText(R.id.tv_goods_class_name,item.getName());
            ImageView goodsDetailsClass = helper.getView(R.id.iv_goods_detail_class);
            Glide.with(mContext).load(item.getIcon()).into(goodsDetailsClass);
        }
    }
}
