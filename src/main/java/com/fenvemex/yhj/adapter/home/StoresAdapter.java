/*
 * Binds one shop row per ShopListBean: avatar, scores, name, distance, a coupon line and a nested
 * horizontal goods list. Each bind builds a fresh ShopGoodsAdapter and layout manager for the
 * inner RecyclerView. The view tag carries the previous ItemDecoration between binds of a recycled
 * row. A tap on an inner goods item reaches the GoodsClickListener as a pair: the outer row
 * position and the goods position.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopGoodsAdapter;
import com.fenvemex.yhj.modle.home.StoresModel;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 门店里的店铺：头像、评分、距离、优惠券和一排商品。
 */
public class StoresAdapter extends BaseQuickAdapter<StoresModel.ShopListBean, BaseViewHolder> {
    /**
     * Optional and read at tap time, so it can be set after rows are bound; taps are dropped while
     * it is null.
     */
    private GoodsClickListener listener_goods;

    public StoresAdapter() {
        super(R.layout.item_shop_store);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, StoresModel.ShopListBean item) {
        CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
        Glide.with(mContext).load(item.getPreview_image()).dontAnimate()
                .placeholder(R.mipmap.home_goods_image_bg).error(R.mipmap.home_goods_image_bg).into(ivAvatar);
        StoresModel.ShopListBean.BusinessShopBean business_shop = item.getBusiness_shop();
        // Both score lines are written only when the shop block is present.
        if (null != business_shop) {
            // Each score is appended to "" so it becomes a string before going into the
            // total_score and goods_score format strings.
            helper.setText(R.id.tv_shop_home_count, String.format(mContext.getString(R.string.total_score), business_shop.getScore_general() + ""));
            helper.setText(R.id.tv_shop_home_service, String.format(mContext.getString(R.string.goods_score), business_shop.getScore_server() + "", business_shop.getScore_goods() + "", business_shop.getScore_environ() + ""));
        }
        helper.setText(R.id.tv_store_name, item.getName());
        helper.setText(R.id.tv_shop_distance, item.getDistance_unit());
        //优惠券，如 " | A | B"
        String shopActive = "";
        List<StoresModel.ShopListBean.BusinessShopCouponsBean> coupons = item.getBusiness_shop_coupons();
        if (null != coupons) {
            for (StoresModel.ShopListBean.BusinessShopCouponsBean coupon : coupons) {
                // Every name gets the separator in front, so the text stays empty only when the
                // list is null or has no entries.
                shopActive += " | " + coupon.getName();
            }
        }
        // An empty string, from a null or empty coupon list, shows the no-coupon text instead.
        helper.setText(R.id.tv_shop_active, shopActive.isEmpty() ? "暂无优惠券" : shopActive);
        //商品
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        List<StoresModel.ShopListBean.BusinessShopGoodsBean> goodsList = item.getBusiness_shop_goods();
        if (null != goodsList && goodsList.size() > 0) {
            rvGoods.setVisibility(View.VISIBLE);
            // 复用时先移除上次添加的 ItemDecoration
            RecyclerView.ItemDecoration oldDecoration = (RecyclerView.ItemDecoration) rvGoods.getTag();
            // The view tag is the only link from this recycled RecyclerView to the decoration it
            // got last time. Without removing that decoration, the spacing would add up on every
            // rebind.
            if (oldDecoration != null) rvGoods.removeItemDecoration(oldDecoration);
            ItemDecoration decoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 7);
            rvGoods.addItemDecoration(decoration);
            rvGoods.setTag(decoration);
            // A new horizontal layout manager and adapter are set on every bind, replacing
            // whatever the recycled row held before.
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ShopGoodsAdapter adapter = new ShopGoodsAdapter(goodsList);
            rvGoods.setAdapter(adapter);
            // The row position is read at tap time, so it stays right after rows move.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reports the outer row position and the tapped goods index; the outer
                    // position can be NO_POSITION while the row is being removed.
                    if (listener_goods != null)
                        listener_goods.onGoodsClick(helper.getAdapterPosition(), position);
                }
            });
        } else {
            // The inner list is hidden, not cleared; its old adapter stays attached until the row
            // is next bound with goods.
            rvGoods.setVisibility(View.GONE);
        }
    }

    public void setOnGoodsClickListener(GoodsClickListener listener) {
        this.listener_goods = listener;
    }

    /**
     * Callback for taps in a row's goods strip: position is the shop row and goodsPosition is the
     * item inside that row.
     */
    public interface GoodsClickListener {
        void onGoodsClick(int position, int goodsPosition);
    }
}
