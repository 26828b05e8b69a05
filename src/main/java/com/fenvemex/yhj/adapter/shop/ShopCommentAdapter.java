/*
 * Shows a shop's comment list. Each row gets the reviewer's circular avatar, name, score, time and
 * text, a star bar set from the score, and a nested horizontal strip of comment photos. Each bind
 * creates a new ShopCommentImageAdapter for that strip. A tap on a photo opens ViewPagerActivity
 * with the comment's full image list and the tapped position.
 */
package com.fenvemex.yhj.adapter.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentListModel.CommentListModel, BaseViewHolder> {

    public ShopCommentAdapter(@Nullable List<ShopCommentListModel.CommentListModel> data) {
        super(R.layout.item_shop_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ShopCommentListModel.CommentListModel item) {
        final ImageView imageView = helper.getView(R.id.iv_shop_comment_icon);
        Glide.with(mContext).load(item.getMember_avatar())
                .error(R.mipmap.home_classes)
                .circleCrop()
                .into(imageView);
        helper.setText(R.id.tv_shop_comment_name, item.getMember_name());
        helper.setText(R.id.tv_shop_comment_score, item.getScore_general() + "");
        helper.setText(R.id.shop_comment_time, item.getCreate_time_format());
        helper.setText(R.id.tv_shop_details_comment_content, item.getContent());
        RatingBar ratingBar1 = helper.getView(R.id.ratingbar1);
        // The score arrives as a string and is parsed for the star bar. A value that is not
        // numeric, such as an empty string, makes parseFloat throw.
        float s = Float.parseFloat(item.getScore_general());
        ratingBar1.setStar(s);
        //评论图片
        ShopCommentImageAdapter shopCommentImageAdapter = new ShopCommentImageAdapter(item.getImages());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = helper.getView(R.id.image_recyclerView);
        ItemDecoration mItemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 5);
        // The strip's view tag holds the decoration added the last time this row was bound.
        // Removing it first keeps recycled rows from adding a new 5-unit gap on top of the old
        // ones every time they are rebound.
        RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) recyclerView.getTag();
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        recyclerView.addItemDecoration(mItemDecoration);
        recyclerView.setTag(mItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopCommentImageAdapter);
        shopCommentImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // The cast requires getImages to return an ArrayList, because the Intent extra
                // only accepts that type.
                intent.putStringArrayListExtra("images", (ArrayList<String>) item.getImages());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    private ImageClickListener listener;

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onImageClick(int id1, int id2);
    }
}
