/*
 * Shows a shop card for each string item using BaseQuickAdapter. The string is used only as the
 * avatar image source. The store name is a fixed text, and the tag row is a fixed list of five
 * keywords shown through a TagFlowLayout. setOnGoodsClickListener stores a ShopsClickListener, but
 * convert never calls it.
 */
package com.fenvemex.yhj.adapter.my;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ShopsClickListener listener_shops;

    public FollowShopAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_store, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        CircleImageView civ = helper.getView(R.id.civ_avatar);
        // Null or empty items fall through to the else branch, which shows the default icon
        // resource.
        if (!TextUtils.isEmpty(item)) {
            // Full URLs are loaded as they are. Any other text is treated as a server-relative
            // path and added to NetServices.BASE_URL. For example, "/img/a.png" becomes BASE_URL +
            // "/img/a.png".
            if (item.startsWith("http")) {
                Glide.with(mContext).load(item).dontAnimate()
                        .placeholder(R.mipmap.home_commodity_icon)
                        .error(R.mipmap.home_commodity_icon)
                        .into(civ);
            } else {
                Glide.with(mContext).load(NetServices.BASE_URL + item).dontAnimate()
                        .placeholder(R.mipmap.home_commodity_icon)
                        .error(R.mipmap.home_commodity_icon)
                        .into(civ);
            }
        }else {
            Glide.with(mContext).load(R.mipmap.home_commodity_icon).dontAnimate()
                    .placeholder(R.mipmap.home_commodity_icon)
                    .error(R.mipmap.home_commodity_icon)
                    .into(civ);
        }
        helper.setText(R.id.tv_store_name,"哈哈店哈哈店");
        //商家特点
        final TagFlowLayout mFlowLayout = helper.getView(R.id.left_fl);
        final List<String> keyWords = new ArrayList<>();
        keyWords.add("到店有礼");
        keyWords.add("Android");
        keyWords.add("IOS");
        keyWords.add("送货上门");
        keyWords.add("送水");
        // A new TagAdapter is built on every bind, so a recycled flow layout always shows these
        // five tags. Each tag view is inflated into mFlowLayout without being attached.
        mFlowLayout.setAdapter(new TagAdapter<String>(keyWords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_shop_tags_tv,
                        mFlowLayout, false);
                tv.setText(keyWord);
                return tv;
            }
        });
    }

    /**
     * 店铺点击事件
     */
    public interface ShopsClickListener {
        void onShopClick(int shopsPosition, int goodsPosition);
    }

    public void setOnGoodsClickListener(ShopsClickListener listener) {
        listener_shops = listener;
    }

}
