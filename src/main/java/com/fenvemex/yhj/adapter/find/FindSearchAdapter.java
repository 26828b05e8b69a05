/*
 * Binds search-result entries into the same item_find_store_goods card layout as the waterfall
 * adapter, but does not resize or round the cover. Each card shows the first image, or home_bidao
 * when the image list is null or empty, along with the title, a circle-cropped author avatar, the
 * author name and an admire count.
 */
package com.fenvemex.yhj.adapter.find;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.utils.DensityUtil;

import java.util.List;

public class FindSearchAdapter extends BaseQuickAdapter<FindSearchModel.ListBean, BaseViewHolder> {
    private static final String TAG = "FindGoodsAdapter";


    public FindSearchAdapter(@Nullable List<FindSearchModel.ListBean> data) {
        super(R.layout.item_find_store_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSearchModel.ListBean item) {
        ImageView image = helper.getView(R.id.iv_find_goods_photo);
        List<String> images = item.getImages();

        // Only the first image of the list is shown, and the null check runs before the size
        // check.
        if (images != null && images.size() > 0) {
            Glide.with(mContext)
                    .load(images.get(0))
                    .error(R.mipmap.home_bidao)
                    .into(image);
        } else {
            // Loading the local mipmap directly clears any cover left in a recycled row.
            Glide.with(mContext)
                    .load(R.mipmap.home_bidao)
                    .into(image);
        }

        ViewGroup.LayoutParams para = image.getLayoutParams();
        int h = DensityUtil.dip2px(mContext, 175);

        helper.setText(R.id.tv_goods_name, item.getTitle());

        ImageView headView = helper.getView(R.id.iv_find_head);
        // If the avatar fails to load, the home_classes mipmap is shown instead.
        Glide.with(mContext)
                .load(item.getAuthor_avatar())
                .circleCrop()
                .error(R.mipmap.home_classes)
                .into(headView);

        helper.setText(R.id.tv_find_name, item.getAuthor());
        // getTrait() must not be null; the "" concatenation selects the CharSequence overload of
        // setText instead of the resource-id one.
        helper.setText(R.id.tv_find_admire, item.getTrait().getAdmire() + "");

    }
}
