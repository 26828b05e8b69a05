/*
 * Shows the avatars of users who admired an article, one per item_home_details_like_image cell,
 * loaded through the shared ImageUtils head-image helper.
 */
package com.fenvemex.yhj.adapter.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.utils.ImageUtils;

import java.util.List;

/*
 * 首页详情点赞文章人头像列表适配器
 * */
public class HomeLikeAdapter extends BaseQuickAdapter<TextDetailsModel.AdmireBean, BaseViewHolder> {
    public HomeLikeAdapter(@Nullable List<TextDetailsModel.AdmireBean> data) {
        super(R.layout.item_home_details_like_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextDetailsModel.AdmireBean item) {
        //点赞用户头像
        ImageView iv_details_like_head = helper.getView(R.id.iv_details_like_head);

        // Uses the same head-image helper as the comment and home list avatars, so all avatars
        // share one loading style.
        ImageUtils.loadCropHeadImage(item.getAvatar(), mContext, iv_details_like_head);
    }
}
