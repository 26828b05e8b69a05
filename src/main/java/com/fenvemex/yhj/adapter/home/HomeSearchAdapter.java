/*
 * Binds each store in a search result list to a row showing its image, scores, name, distance, a
 * horizontal strip of goods and a line of coupon names. Each bind builds a fresh nested goods
 * adapter and layout manager for the inner RecyclerView. It also swaps the item decoration kept in
 * that view's tag, so recycled rows don't stack decorations. A click on a nested goods item goes
 * to the listener set through setOnGoodsClickListener, with both the store row position and the
 * goods position.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchModel.ListBean, BaseViewHolder> {
    /**
     * Optional; while it is null, clicks on nested goods are ignored.
     */
    private GoodsClickListener listener_goods;

    public HomeSearchAdapter(@Nullable List<HomeSearchModel.ListBean> data) {
        super(R.layout.item_shop_store, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, HomeSearchModel.ListBean item) {
        //头像
        CircleImageView iv_head = helper.getView(R.id.civ_avatar);
        // The same image is shown while loading and when the load fails, and dontAnimate skips
        // Glide's fade-in.
        Glide.with(mContext).load(item.getPreview_image()).
                dontAnimate().placeholder(R.mipmap.home_goods_image_bg).error(R.mipmap.home_goods_image_bg).into(iv_head);
        //商家评分
        HomeSearchModel.ListBean.BusinessShopBean business_shop = item.getBusiness_shop();
        // Each score is turned into a string by appending "" before it is passed to the format
        // resource.
        helper.setText(R.id.tv_shop_home_count, String.format(mContext.getString(R.string.total_score), business_shop.getScore_general() + ""));
        helper.setText(R.id.tv_shop_home_service, String.format(mContext.getString(R.string.goods_score), business_shop.getScore_server() + "", business_shop.getScore_goods() + "", business_shop.getScore_environ() + ""));

        //店名
        helper.setText(R.id.tv_store_name, item.getName());
        //距离
        helper.setText(R.id.tv_shop_distance, item.getDistance_unit());
        //商品
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        List<HomeSearchModel.ListBean.BusinessShopGoodsBean> goodsList = item.getBusiness_shop_goods();
        // A null or empty goods list hides the strip instead of binding an empty adapter.
        if (null != goodsList && goodsList.size() > 0) {
            HomeSearchGoodsAdapter adapter = new HomeSearchGoodsAdapter(goodsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_goods.setVisibility(View.VISIBLE);
            ItemDecoration decoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 7);
            //如果之前添加过布局，则先删除
            RecyclerView.ItemDecoration oldDecoration = (RecyclerView.ItemDecoration) rv_goods.getTag();
            if (oldDecoration != null) rv_goods.removeItemDecoration(oldDecoration);
            //再添加布局
            rv_goods.addItemDecoration(decoration);
            // The decoration is kept in the view's tag so the next bind of this recycled row can
            // find and remove it; without this, each rebind would add one more decoration and the
            // spacing would grow.
            rv_goods.setTag(decoration);

            rv_goods.setLayoutManager(linearLayoutManager);
            rv_goods.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The store position is read with getAdapterPosition at click time, not
                    // captured at bind time, so it stays current if rows above are inserted or
                    // removed.
                    if (listener_goods != null)
                        listener_goods.onGoodsClick(helper.getAdapterPosition(), position);
                }
            });
        } else {
            rv_goods.setVisibility(View.GONE);
        }
        //优惠券
        String coupon = "";
        for (HomeSearchModel.BusinessShopCouponsModel model : item.getBusiness_shop_coupons()) {
            // Each name gets a " | " prefix, so coupons "A" and "B" give " | A | B".
            coupon += " | " + model.getName();
        }
        // Each branch sets the text, so a recycled row never keeps the previous store's coupons.
        if (item.getBusiness_shop_coupons().size() > 0) {
            helper.setText(R.id.tv_shop_active, coupon);
        } else {
            helper.setText(R.id.tv_shop_active, "暂无优惠券");
        }
    }

    public void setOnGoodsClickListener(GoodsClickListener listener) {
        // Replaces any earlier listener; passing null stops forwarding goods clicks.
        this.listener_goods = listener;
    }

    public interface GoodsClickListener {
        /**
         * locationShop is the store row's adapter position and locationGoods is the index within
         * that store's goods list.
         */
        void onGoodsClick(int locationShop, int locationGoods);
    }
}
