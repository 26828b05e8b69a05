/*
 * Binds article comments into item_find_comment rows: avatar, text, nickname, like count, time and
 * a like icon. It can be hosted by either BusinessSpecialActivity or AllCommentActivity, and each
 * constructor stores only its own host. A tap on the like icon hands the comment id to whichever
 * host was set.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.ui.home.activity.AllCommentActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.utils.ImageUtils;

import java.util.List;

/*
 * 首页详情评论列表适配器
 * */
public class HomeCommentAdapter extends BaseQuickAdapter<TextDetailsModel.CommentsBean, BaseViewHolder> {
    /**
     * Set only by the BusinessSpecialActivity constructor; null when the AllCommentActivity
     * constructor was used.
     */
    private BusinessSpecialActivity activity;
    /**
     * Set only by the AllCommentActivity constructor; null when the other constructor was used.
     */
    private AllCommentActivity commentActivity;

    public HomeCommentAdapter(@Nullable List<TextDetailsModel.CommentsBean> data, BusinessSpecialActivity activity) {
        super(R.layout.item_find_comment, data);
        this.activity = activity;
    }

    public HomeCommentAdapter(@Nullable List<TextDetailsModel.CommentsBean> data, AllCommentActivity activity) {
        super(R.layout.item_find_comment, data);
        this.commentActivity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextDetailsModel.CommentsBean item) {
        ImageView iv_find_photo = helper.getView(R.id.iv_find_photo);
        // The avatar is loaded through the shared ImageUtils head-image helper, the same one used
        // by the home list and like list adapters.
        ImageUtils.loadCropHeadImage(item.getMember_avatar(), mContext, iv_find_photo);
        helper.setText(R.id.comment_content, item.getContent());
        helper.setText(R.id.comment_nickname, item.getMember_nickname());
        helper.setText(R.id.tv_comment_like_amount, item.getAdmire_count() + "");
        helper.setText(R.id.comment_time, item.getCreate_time());
        ImageView iv_comment_like = helper.getView(R.id.iv_comment_like);
        // is_admire 0 shows praise_off_icon. Any other value shows praise_on_icon.
        if (item.getIs_admire() == 0) {
            iv_comment_like.setImageResource(R.mipmap.praise_off_icon);
        } else {
            iv_comment_like.setImageResource(R.mipmap.praise_on_icon);
        }

        // A new listener is attached on every bind so that it captures the item currently shown in
        // this recycled row. BusinessSpecialActivity is checked first. The listener does not
        // switch the icon itself, so the new state only shows once the host rebinds with updated
        // data.
        iv_comment_like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.loadCommentArticle(item.getId());
                } else if (commentActivity != null) {
                    commentActivity.loadCommentArticle(item.getId());
                }
            }
        });
    }
}
