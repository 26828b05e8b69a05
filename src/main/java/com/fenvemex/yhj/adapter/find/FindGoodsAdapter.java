/*
 * Lays out waterfall-feed articles as cards in item_find_store_goods. Each card has a cover half
 * the screen wide, with a height that keeps the first image's aspect ratio, plus a title, a
 * circle-cropped author avatar, the author name and an admire count. setData walks the adapter's
 * list and measures the first image of each entry whose scale is still 0. It stores that
 * width-to-height ratio on the entry and refreshes the list.
 */
package com.fenvemex.yhj.adapter.find;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

public class FindGoodsAdapter extends BaseQuickAdapter<FindWaterFallBean.ArticlesBean.DataBean, BaseViewHolder> {
    /**
     * Built on the first bind with a 10 dp radius and the corner flags true, true, false, false,
     * then reused for every row.
     */
    private RoundedCornersTransform transform;

    /**
     * The same list reference that is passed to super; setImageScale iterates it.
     */
    private List<FindWaterFallBean.ArticlesBean.DataBean> data;

    public FindGoodsAdapter(@Nullable List<FindWaterFallBean.ArticlesBean.DataBean> data) {
        super(R.layout.item_find_store_goods, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindWaterFallBean.ArticlesBean.DataBean item) {
        ImageView image = helper.getView(R.id.iv_find_goods_photo);
        List<String> images = item.getImages();

        //界面尺寸单位
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 10));
            transform.setNeedCorner(true, true, false, false);
        }

        ViewGroup.LayoutParams para = image.getLayoutParams();
        // Half the default display width, in pixels; the image view's context must be an Activity,
        // or this cast throws ClassCastException.
        int w = ((Activity) image.getContext()).getWindowManager().getDefaultDisplay().getWidth() / 2;
        int h = 0;
        // When no size entries exist, h stays 0.
        if (item.getImages_size() != null && item.getImages_size().size() > 0) {
            //根据宽度等比缩放公式求得高度=缩放后的宽*原图高/宽
            h = (int) (w * 1.0f / item.getImages_size().get(0).getWidth() * item.getImages_size().get(0).getHeight());
        }

        // Both sizes are set before the load, so each recycled row takes the dimensions of its own
        // item.
        para.height = h;
        para.width = w;

        image.setLayoutParams(para);

        // Only the first image is shown; with none, default_bg is loaded with the same transform
        // so the card keeps its rounded corners.
        if (images != null && images.size() > 0) {
            Glide.with(mContext)
                    .load(images.get(0))
                    .transform(transform)
                    .error(R.mipmap.default_bg)
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.default_bg)
                    .transform(transform)
                    .error(R.mipmap.default_bg)
                    .into(image);
        }


        helper.setText(R.id.tv_goods_name, item.getTitle());
        ImageView headView = helper.getView(R.id.iv_find_head);
        Glide.with(mContext)
                .load(item.getAuthor_avatar())
                .circleCrop()
                .error(R.mipmap.home_classes)
                .into(headView);
        helper.setText(R.id.tv_find_name, item.getAuthor());
        // getTrait() must not be null; appending "" makes the count a CharSequence, so setText
        // does not treat the number as a string resource id.
        helper.setText(R.id.tv_find_admire, item.getTrait().getAdmire() + "");

    }

    /**
     * Callers run this to fill in the missing scales; the given context is used for the Glide
     * loads it starts.
     */
    public void setData(Context context) {
        setImageScale(context);
    }

    private void setImageScale(Context context) {
        for (FindWaterFallBean.ArticlesBean.DataBean dataBean : data) {
            // Only entries whose scale is still 0 and that have an image are loaded; every other
            // entry just triggers a refresh.
            if (dataBean.getScale() == 0 && dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                Glide.with(context).load(dataBean.getImages().get(0)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The scale is intrinsic width divided by intrinsic height; for example,
                        // an 800×600 drawable gives about 1.33.
                        float scale = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                        dataBean.setScale(scale);
                        notifyDataSetChanged();
                    }
                });
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
