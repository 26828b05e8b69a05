/*
 * Binds home article cards into item_home_content rows: author avatar and name, title,
 * description, comment, collect and admire counts, collect and admire icons, and an optional
 * first-image cover with rounded corners. Collect and admire taps go to HomeFragment.actionArticle
 * when a fragment is set and AppUtils.isLogin returns true. The share tap opens ShareActivity with
 * the article's title, id and share image. One RoundedCornersTransform is created on the first
 * bind and reused for all covers.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.fragment.HomeFragment;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.ImageUtils;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.List;

/*
 * 首页列表适配器
 * */
public class HomeContentAdapter extends BaseQuickAdapter<HomeTextLists.listData, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor. The collect and admire clicks call into it when
     * it is set.
     */
    private HomeFragment fragment;

    /**
     * With this constructor the fragment stays null, so collect and admire taps do nothing while
     * share still works.
     */
    public HomeContentAdapter(@Nullable List<HomeTextLists.listData> data) {
        super(R.layout.item_home_content, data);
    }

    public HomeContentAdapter(HomeFragment fragment, @Nullable List<HomeTextLists.listData> data) {
        super(R.layout.item_home_content, data);
        this.fragment = fragment;
    }

    private boolean isTelescopic;
    //glide圆角弧度
    private RoundedCornersTransform transform;

    /**
     * Marked as needing API 21, so callers must run this on Lollipop or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeTextLists.listData item) {
        ImageView iv_home_photo = helper.getView(R.id.iv_home_photo);
        ImageUtils.loadCropHeadImage(item.getAuthor_avatar(), mContext, iv_home_photo);
        //文章作者名字
        helper.setText(R.id.tv_home_name, item.getAuthor());
        //文章名字
        helper.setText(R.id.tv_home_title, item.getTitle());
        //文章详情
        TextView tvDescription = helper.getView(R.id.tv_home_description);
        tvDescription.setText(item.getDescription());


        //文章的评论、收藏、点赞数
        HomeTextLists.listData.TraitBean trait = item.getTrait();
        // A missing trait block shows "0" for all three counts instead of leaving values from a
        // recycled row.
        if (trait != null) {
            helper.setText(R.id.tv_home_comment, trait.getComment() + "");
            helper.setText(R.id.tv_home_collect, trait.getCollect() + "");
            helper.setText(R.id.tv_home_admire, trait.getAdmire() + "");
        } else {
            helper.setText(R.id.tv_home_comment, "0");
            helper.setText(R.id.tv_home_collect, "0");
            helper.setText(R.id.tv_home_admire, "0");
        }

        //是否收藏
        ImageView iv_home_collect = helper.getView(R.id.iv_home_collect);
        // An is_collect of 0 shows home_collect_off; any other value shows home_collect_on.
        if (item.getIs_collect() == 0) {
            //未收藏
            iv_home_collect.setImageResource(R.mipmap.home_collect_off);
        } else {
            //已收藏
            iv_home_collect.setImageResource(R.mipmap.home_collect_on);
        }

        // Listeners are set again on each bind so that they capture the item now in this recycled
        // row, not the one it showed before.
        LinearLayout llHomeCollect = helper.getView(R.id.ll_home_collect);
        llHomeCollect.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // The click acts only when AppUtils.isLogin returns true and there is a fragment.
                // The fragment receives the item and the action name "collect".
                if (AppUtils.isLogin(mContext) && fragment != null) {
                    fragment.actionArticle(item, "collect");
                }
            }
        });

        //是否点赞
        ImageView iv_home_admire = helper.getView(R.id.iv_home_admire);
        // An is_admire of 0 shows home_admire; any other value shows home_admire_on.
        if (item.getIs_admire() == 0) {
            //未点赞
            iv_home_admire.setImageResource(R.mipmap.home_admire);
        } else {
            //已点赞
            iv_home_admire.setImageResource(R.mipmap.home_admire_on);
        }

        LinearLayout llHomeAdmire = helper.getView(R.id.ll_home_admire);
        llHomeAdmire.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Follows the same login and fragment check as collect, but passes the action name
                // "admire".
                if (AppUtils.isLogin(mContext) && fragment != null) {
                    fragment.actionArticle(item, "admire");
                }
            }
        });

        // Starts ShareActivity with the title, the id and shareTag "100". The imageUrl extra is
        // added only for a non-empty share image, so the receiver can tell when none was given.
        LinearLayout ll_home_share = helper.getView(R.id.ll_home_share);
        ll_home_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("id", item.getId());
                intent.putExtra("shareTag", "100");
                //分享图片
                if (!TextUtils.isEmpty(item.getImage_share())) {
                    intent.putExtra("imageUrl", item.getImage_share());
                }
                mContext.startActivity(intent);
            }
        });

        //文章的封面
        ImageView iv_home_article_covers = helper.getView(R.id.iv_home_article_covers);

        //设置圆角弧度
        if (transform == null) {
            // Created once on the first bind with a 4 dp radius, and only the first two corner
            // flags set, then shared by every cover.
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, false, false);
        }
        // Only the first image is used as the cover. A null or empty list hides the cover with
        // GONE, which also resets rows recycled from an item that had a cover.
        if (item.getImages() != null && item.getImages().size() > 0) {
            iv_home_article_covers.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImages().get(0))
                    .dontAnimate()
                    .transform(transform)
                    .placeholder(R.mipmap.bg_place)
                    .error(R.mipmap.bg_place)
                    .into(iv_home_article_covers);
        } else {
            iv_home_article_covers.setVisibility(View.GONE);
        }

    }
}
