/*
 * Binds each comment record into the item_find_comment row: avatar, text, nickname, like count and
 * time. The like icon shows the comment's is_admire state. A tap on that icon sends the comment's
 * id to the owning AllCommentActivity through loadCommentArticle. The icon only changes when the
 * row is bound again with new data.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.ui.home.activity.AllCommentActivity;
import com.fenvemex.yhj.utils.ImageUtils;

import java.util.List;

public class ArticleAllCommentAdapter extends BaseQuickAdapter<AllCommentModel.TextCommentsModel, BaseViewHolder> {
    /**
     * Owning screen, kept so that like taps can be handed back to it.
     */
    private AllCommentActivity commentActivity;

    public ArticleAllCommentAdapter(@Nullable List<AllCommentModel.TextCommentsModel> data, AllCommentActivity commentActivity) {
        super(R.layout.item_find_comment, data);
        this.commentActivity = commentActivity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCommentModel.TextCommentsModel item) {
        ImageView view = helper.getView(R.id.iv_find_photo);
        ImageUtils.loadCropHeadImage(item.getMember_avatar(), mContext, view);
        helper.setText(R.id.comment_content, item.getContent());
        helper.setText(R.id.comment_nickname, item.getMember_nickname());
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used.
        helper.setText(R.id.tv_comment_like_amount, item.getAdmire_count() + "");
        helper.setText(R.id.comment_time, item.getCreate_time());

        ImageView iv_admire = helper.getView(R.id.iv_comment_like);
        // Only 0 shows the plain icon; any other value shows home_admire_on.
        if (item.getIs_admire() == 0) {
            iv_admire.setImageResource(R.mipmap.home_admire);
        } else {
            iv_admire.setImageResource(R.mipmap.home_admire_on);
        }
        // A new listener is set on every bind and replaces the old one, so a recycled row reports
        // the id of the item it now shows.
        iv_admire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentActivity.loadCommentArticle(item.getId());
            }
        });
    }
}
