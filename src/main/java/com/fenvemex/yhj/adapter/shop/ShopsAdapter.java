/*
 * Binds each nearby shop row: a circular preview image, score texts, name, distance, a coupon
 * summary line and a horizontal strip of that shop's goods. On each bind the strip gets a new
 * ShopGoodsAdapter and LinearLayoutManager. The ItemDecoration last added is kept in the
 * RecyclerView's tag, so a recycled row can remove it before adding a new one. Clicks on a goods
 * item go to the listener set through setOnGoodsClickListener, with both the shop row position and
 * the goods position.
 */
package com.fenvemex.yhj.adapter.shop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopsAdapter extends BaseQuickAdapter<NearbyBusinnessBean, BaseViewHolder> {
/**
 * Null until setOnGoodsClickListener is called; goods clicks are ignored while it is null.
 */
private GoodsClickListener listener_goods;

    public ShopsAdapter(@Nullable List<NearbyBusinnessBean> data) {
        super(R.layout.item_shop_store, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, NearbyBusinnessBean item) {
        CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.home_goods_image_bg)
                .error(R.mipmap.home_goods_image_bg)
                .dontAnimate();
        Glide.with(mContext)
                .load(item.getPreview_image())
                .apply(options)
                .into(ivAvatar);


        NearbyBusinnessBean.BusinessShopBean business_shop = item.getBusiness_shop();
        // The general score fills total_score; the server, goods and environment scores fill the
        // three slots of goods_score in that order.
        helper.setText(R.id.tv_shop_home_count, String.format(mContext.getString(R.string.total_score), business_shop.getScore_general() + ""));//星星数
    helper.setText(R.id.tv_shop_home_service, String.format(mContext.getString(R.string.goods_score), business_shop.getScore_server() + "", business_shop.getScore_goods() + "", business_shop.getScore_environ() + ""));
        helper.setText(R.id.tv_store_name, item.getName());//标题

        helper.setText(R.id.tv_shop_distance, item.getDistance_unit());
        // Each coupon name is appended with a leading separator, so coupons A and B give " | A |
        // B".
        String shopActive = "";
        List<NearbyBusinnessBean.BusinessShopCouponsBean> business_shop_coupons = item.getBusiness_shop_coupons();
        for (NearbyBusinnessBean.BusinessShopCouponsBean couponsBean : business_shop_coupons) {
            shopActive += " | " + couponsBean.getName();
        }
        // An empty coupon list shows "暂无优惠券" instead of the empty string built above.
        if (item.getBusiness_shop_coupons().size() > 0) {

            helper.setText(R.id.tv_shop_active, shopActive);
        } else {
            helper.setText(R.id.tv_shop_active, "暂无优惠券");
        }
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        final List<NearbyBusinnessBean.BusinessShopGoodsBean> goodsBeans = item.getBusiness_shop_goods();
        // Null or empty goods hide the strip; this branch sets it visible again for recycled rows.
        if (goodsBeans != null && goodsBeans.size() > 0) {
            final ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter(goodsBeans);
            LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);

            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvGoods.setVisibility(View.VISIBLE);
            ItemDecoration itemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 7);

            RecyclerView.ItemDecoration oldDecoration = (RecyclerView.ItemDecoration) rvGoods.getTag();
//                      复用时先移除上次添加的ItemDecoration，避免重复添加
            if (oldDecoration != null) {
                rvGoods.removeItemDecoration(oldDecoration);
            }
            rvGoods.addItemDecoration(itemDecoration);
            // Storing the new decoration in the tag lets the next bind find and remove it; any
            // other object placed in this tag would break the cast above.
            rvGoods.setTag(itemDecoration);

            rvGoods.setLayoutManager(linearLayout);
            rvGoods.setAdapter(goodsAdapter);
            // The shop position is read from helper when the click happens, not captured at bind
            // time, so it follows rows that have moved; it is -1 if the row is no longer bound.
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter_goods, View view, int position) {
                    if (listener_goods != null) {
                        listener_goods.onGoodsClick(helper.getAdapterPosition(), position);
                    }
                }
            });
        } else {
            rvGoods.setVisibility(View.GONE);
        }
    }



    /**
     * Replaces any previous listener; passing null stops forwarding clicks.
     */
    public void setOnGoodsClickListener(GoodsClickListener listener) {


        this.listener_goods = listener;
    }
    /**
     * parentPosition is the shop row, childPosition is the goods item within that shop's strip.
     */
    public interface GoodsClickListener{
        void onGoodsClick(int parentPosition,int childPosition);
    }
}
