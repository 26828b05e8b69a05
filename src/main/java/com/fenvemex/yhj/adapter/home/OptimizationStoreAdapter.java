/*
 * Binds featured stores to rows showing name, distance, scores, a comma-joined coupon line and a
 * horizontal goods strip. Each bind creates a new OptimizationImageAdapter and layout manager for
 * the inner list and swaps the decoration tracked in the inner view's tag. Clicks on nested goods
 * go to the registered GoodsClickListener with the store and goods positions. Rows with no coupons
 * or no goods hide those sections.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.List;

public class OptimizationStoreAdapter extends BaseQuickAdapter<OptimizationModel, BaseViewHolder> {
    /**
     * Optional; while it is null, clicks on nested goods are dropped.
     */
    private GoodsClickListener listener_goods;

    public OptimizationStoreAdapter() {
        // No data is given here; the list is supplied later through the base adapter.
        super(R.layout.item_optimization_store);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, OptimizationModel item) {
        helper.setText(R.id.tv_popularity_shop_name, item.getName());
        helper.setText(R.id.tv_shop_distance, item.getDistance_unit());
        //评分
        OptimizationModel.BusinessShopBean business_shop = item.getBusiness_shop();
        // With no shop data the score texts are cleared, so a recycled row does not keep the
        // previous store's scores.
        if (null != business_shop) {
            helper.setText(R.id.tv_popularity_count, String.format(mContext.getString(R.string.total_score), business_shop.getScore_general() + ""));
            // Uses the popularity_score format, with each score turned into a string by appending
            // "".
            helper.setText(R.id.tv_popularity_service, String.format(mContext.getString(R.string.popularity_score), business_shop.getScore_server() + "", business_shop.getScore_goods() + "", business_shop.getScore_environ() + ""));
        } else {
            helper.setText(R.id.tv_popularity_count, "");
            helper.setText(R.id.tv_popularity_service, "");
        }
        //优惠
        LinearLayout llVouchers = helper.getView(R.id.ll_vouchers);
        List<OptimizationModel.CouponsBean> couponsBean = item.getBusiness_shop_coupons();
        if (null != couponsBean && couponsBean.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (OptimizationModel.CouponsBean bean : couponsBean) {
                // Every name is followed by a comma, so "A" and "B" build "A,B,".
                buffer.append(bean.getName() + ",");
            }
            llVouchers.setVisibility(View.VISIBLE);
            // The list was checked as non-empty above, so the buffer ends in a comma and cutting
            // its last character gives "A,B".
            helper.setText(R.id.tv_popularity_vouchers, buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            // Hiding the whole container keeps a recycled row from showing the previous store's
            // coupons.
            llVouchers.setVisibility(View.GONE);
        }
        //商品列表
        RecyclerView rv_goods = helper.getView(R.id.rv_popularity_goods);
        List<OptimizationModel.BusinessShopGoodsBean> goodsList = item.getBusiness_shop_goods();
        // size() >= 1 is the same test as non-empty.
        if (null != goodsList && goodsList.size() >= 1) {
            rv_goods.setVisibility(View.VISIBLE);
            OptimizationImageAdapter adapter = new OptimizationImageAdapter(goodsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ItemDecoration decoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 10);
            //如果之前添加过布局，则先删除
            RecyclerView.ItemDecoration oldDecoration = (RecyclerView.ItemDecoration) rv_goods.getTag();
            if (oldDecoration != null) rv_goods.removeItemDecoration(oldDecoration);
            //再添加布局
            rv_goods.addItemDecoration(decoration);
            // Stored so the next bind of this recycled row can remove it before adding its own.
            rv_goods.setTag(decoration);
            rv_goods.setLayoutManager(linearLayoutManager);
            rv_goods.setAdapter(adapter);
            // A new adapter gets a new click handler on each bind, and the store position is read
            // when the click happens.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener_goods != null)
                        listener_goods.onGoodsClick(helper.getAdapterPosition(), position);
                }
            });
        } else {
            rv_goods.setVisibility(View.GONE);
        }
    }

    public void setOnGoodsClickListener(GoodsClickListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.listener_goods = listener;
    }

    public interface GoodsClickListener {
        /**
         * locationShop is the store row's adapter position and locationGoods is the index in that
         * store's goods list.
         */
        void onGoodsClick(int locationShop, int locationGoods);
    }
}
