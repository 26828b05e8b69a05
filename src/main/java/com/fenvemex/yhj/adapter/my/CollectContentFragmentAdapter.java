/*
 * Renders each collected article as a card with the author's avatar and name, a horizontal strip
 * of its images, the first image as a cover, the description, and comment, collect and admire
 * counts with on/off icons. Collect and admire taps go to the CollectContentFragment given to the
 * two-argument constructor, and only when AppUtils reports a logged-in user. Share taps open
 * ShareActivity. Selection state is kept in each item's choosed flag and reported through
 * CheckInterface. The checkbox is shown only after isShow(true), which rebinds every row.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.CollectorContentBean;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.my.CollectContentFragment;
import com.fenvemex.yhj.utils.AppUtils;

import java.util.List;

public class CollectContentFragmentAdapter extends BaseQuickAdapter<CollectorContentBean.ListBean.DataBean, BaseViewHolder> {

    private CollectContentImageAdapter mAdapter;
    private CheckInterface checkInterface;
    private List<CollectorContentBean.ListBean.DataBean> mBeanList;
    private boolean flag = true;
    private boolean isShow = false;
    /**
     * Only the two-argument constructor sets this field. The collect and admire listeners call it,
     * so rows built through the one-argument constructor need it set before those taps.
     */
    private CollectContentFragment fragment;

    public CollectContentFragmentAdapter(List<CollectorContentBean.ListBean.DataBean> data, CollectContentFragment fragment) {
        super(R.layout.item_content_fragment, data);
        this.fragment = fragment;
    }

    public CollectContentFragmentAdapter(List<CollectorContentBean.ListBean.DataBean> data) {
        super(R.layout.item_content_fragment, data);
    }

    /**
     * Context.getDrawable(int), used here for the on/off icons, needs API 21, and this annotation
     * declares that.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CollectorContentBean.ListBean.DataBean item) {
        List<String> images = item.getImages();
        // A new image adapter and layout manager are created on every bind. The mAdapter field
        // therefore only refers to the adapter of the row bound most recently.
        mAdapter = new CollectContentImageAdapter(mContext, images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        ImageView iv_content_photo = helper.getView(R.id.iv_content_photo);
        Glide.with(mContext).load(item.getAuthor_avatar()).placeholder(R.mipmap.home_classes).error(R.mipmap.home_classes)
                .circleCrop().into(iv_content_photo);

        ImageView iv_collect_content_pic = helper.getView(R.id.iv_collect_content_pic);
        // Only the first image goes into this view. A null or empty list shows the default
        // picture.
        if (null != images && images.size() > 0)
            Glide.with(mContext).load(images.get(0)).placeholder(R.mipmap.home_classes).error(R.mipmap.home_classes).into(iv_collect_content_pic);
        else
            Glide.with(mContext).load(R.mipmap.home_classes).into(iv_collect_content_pic);

        helper.setText(R.id.tv_content_name, item.getAuthor());
        helper.setText(R.id.tv_full_text_content, item.getDescription());
        helper.setText(R.id.tv_content_description, item.getDescription());

        TextView tv_my_collect = helper.getView(R.id.tv_my_collect);
        CollectorContentBean.ListBean.DataBean.TraitBean traitBean = item.getTrait();
        // The counts have an empty string appended so that setText gets text rather than an int,
        // which it would read as a resource id. A missing trait writes zero to all three counts,
        // so numbers from an earlier bind of this reused view do not stay on screen.
        if (null != traitBean) {
            helper.setText(R.id.tv_my_comment, traitBean.getComment() + "");
            helper.setText(R.id.tv_my_collect, traitBean.getCollect() + "");
            helper.setText(R.id.tv_my_admire, traitBean.getAdmire() + "");
        } else {
            helper.setText(R.id.tv_my_comment, "0");
            helper.setText(R.id.tv_my_collect, "0");
            helper.setText(R.id.tv_my_admire, "0");
        }

        // An is_collect of 1 selects the _on icon and any other value selects the _off icon. The
        // is_admire check below follows the same rule.
        if (item.getIs_collect() == 1) {
            tv_my_collect.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.home_text_collect_on), null, null, null);
        } else {
            tv_my_collect.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.home_text_collect_off), null, null, null);
        }
        LinearLayout linear_my_collect = helper.getView(R.id.ll_my_collect);
        linear_my_collect.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin(mContext)) {
                    // The icon is not toggled here. It changes only when a later bind sees a new
                    // is_collect value, and the admire tap works the same way with is_admire.
                    fragment.actionArticle(item, "collect");
                }
            }
        });


        TextView tv_my_admire = helper.getView(R.id.tv_my_admire);
        if (item.getIs_admire() == 1) {
            tv_my_admire.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.home_text_admire_on), null, null, null);
        } else {
            tv_my_admire.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.home_text_admire_off), null, null, null);
        }
        LinearLayout linear_my_admire = helper.getView(R.id.ll_my_admire);
        linear_my_admire.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin(mContext)) {
                    fragment.actionArticle(item, "admire");
                }
            }
        });

        LinearLayout linear_my_share = helper.getView(R.id.ll_my_share);
        linear_my_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article id and title go to ShareActivity together with shareTag "100".
                // imageUrl is added only when image_share is non-empty, so the receiving screen
                // must cope with it being absent.
                int id = item.getArticle_id();
                String title = item.getTitle();

                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                intent.putExtra("shareTag", "100");
                if (!TextUtils.isEmpty(item.getImage_share())) {

                    intent.putExtra("imageUrl", item.getImage_share());
                }
                mContext.startActivity(intent);
            }
        });

        final CheckBox checkBox = helper.getView(R.id.cb_select_content);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is written to the item before checkGroup runs, so the callback
                // can read the new state from the item as well as from the flag. checkInterface
                // must be set before the first tap.
                item.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(helper.getAdapterPosition(), ((CheckBox) v).isChecked());

            }
        });
        // Row views are reused, so each bind sets the checkbox again from the item's choosed flag.
        // setChecked does not fire the click listener, so restoring the state here reports nothing
        // to checkGroup.
        if (isShow) {
            checkBox.setVisibility(View.VISIBLE);
            if (item.isChoosed())
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Switches selection mode for all rows at once. notifyDataSetChanged rebinds every row so that
     * each checkbox is shown or hidden.
     */
    public void isShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }
}
