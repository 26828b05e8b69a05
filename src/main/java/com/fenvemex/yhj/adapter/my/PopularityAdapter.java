/*
 * Renders nearby shops with BaseQuickAdapter. Each row shows an avatar, scores, name, distance,
 * and a horizontal list of the shop's goods built with ShopGoodsAdapter. A tap on a goods item is
 * passed to the GoodsClickListener with both the shop row position and the goods index. Shops with
 * no goods hide the inner list.
 */
package com.fenvemex.yhj.adapter.my;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopGoodsAdapter;
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PopularityAdapter extends BaseQuickAdapter<NearbyBusinnessBean, BaseViewHolder> {

    private GoodsClickListener listener_goods;

    public PopularityAdapter(@Nullable List<NearbyBusinnessBean> data) {
        super(R.layout.item_popularity, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, NearbyBusinnessBean item) {
        CircleImageView civ = helper.getView(R.id.civ_avatar);
        Glide.with(mContext).load(item.getPreview_image()).dontAnimate()
                .placeholder(R.mipmap.home_goods_image_bg)
                .error(R.mipmap.home_goods_image_bg)
                .into(civ);

        NearbyBusinnessBean.BusinessShopBean business_shop = item.getBusiness_shop();
        // total_score is filled with the general score as text. goods_score takes three values in
        // order: service score, goods score and environment score.
        helper.setText(R.id.tv_shop_home_count, String.format(mContext.getString(R.string.total_score),
                business_shop.getScore_general() + ""));
        helper.setText(R.id.tv_shop_home_service, String.format(mContext.getString(R.string.goods_score),
                business_shop.getScore_server() + "", business_shop.getScore_goods() + "", business_shop.getScore_environ() + ""));

        helper.setText(R.id.tv_store_name, item.getName());
        helper.setText(R.id.tv_shop_distance, item.getDistance_unit());

        //商品布局
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        List<NearbyBusinnessBean.BusinessShopGoodsBean> goodsData = item.getBusiness_shop_goods();
        // A null or empty goods list takes the else branch and hides the nested RecyclerView with
        // GONE, so it takes no space.
        if (goodsData != null && goodsData.size() > 0) {
            ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter(goodsData);
            LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
            recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_goods.setVisibility(View.VISIBLE);
            ItemDecoration mItemDecoration =
                    new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 7);//主要是为了添加自定义的分割线；
            // The tag holds the decoration added the last time this recycled view was bound.
            // Removing it before adding a new one keeps decorations from stacking and widening the
            // spacing with each rebind.
            RecyclerView.ItemDecoration tag = (RecyclerView.ItemDecoration) rv_goods.getTag();
            if (tag != null) {
                rv_goods.removeItemDecoration(tag);
            }
            rv_goods.addItemDecoration(mItemDecoration);
            rv_goods.setTag(mItemDecoration);
            rv_goods.setLayoutManager(recyclerViewLayoutManager);
            rv_goods.setAdapter(goodsAdapter);
            //商品点击事件
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored until setOnGoodsClickListener has been called.
                    if (listener_goods != null) {
                        listener_goods.onGoodsClick(helper.getAdapterPosition(), position);
                    }
                }
            });
        } else {
            rv_goods.setVisibility(View.GONE);
        }
    }

    /**
     * 商品点击事件
     */
    public interface GoodsClickListener {
        /**
         * shopsPosition is the row in this adapter, and goodsPosition is the index inside that
         * shop's goods list.
         */
        void onGoodsClick(int shopsPosition, int goodsPosition);
    }

    public void setOnGoodsClickListener(GoodsClickListener listener) {
        listener_goods = listener;
    }

}
