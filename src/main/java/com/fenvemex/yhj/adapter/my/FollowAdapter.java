/*
 * Fills a list of followed shops for a ListView from the FollowBean2.ListBean list given to the
 * constructor. getView recycles rows through a tagged ViewHolder. It writes each checkbox state
 * back into its bean and reports it to a CheckInterface. isShow(boolean) switches every checkbox
 * between hidden and shown and redraws the list. The row count and all row data come only from
 * mListBeans. The FollowBean list kept by setFollowBeans is stored and returned but is never read
 * when rows are drawn.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.FollowBean;
import com.fenvemex.yhj.modle.me.FollowBean2;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends BaseAdapter {

    /**
     * Defaults to true, so checkboxes start hidden until isShow(false) is called.
     */
    private boolean isShow = true;// true时隐藏选择框
    private List<FollowBean> mFollowBeans;
    private Context mContext;
    private List<FollowBean2.ListBean> mListBeans = new ArrayList<>();
    /**
     * Created on the first getView and then shared by every row, so all avatars get the same 4dp
     * rounded corners.
     */
    private RoundedCornersTransform transform;


    /**
     * The beans list must be non-null, because getCount and getView read it directly. The list is
     * stored, not copied, so changes the caller makes show up after the next notifyDataSetChanged.
     */
    public FollowAdapter(Context mContext,List<FollowBean2.ListBean> beans) {
        this.mContext = mContext;
        this.mListBeans = beans;
    }

    public List<FollowBean> getFollowBeans() {
        return mFollowBeans;
    }

    public void setFollowBeans(List<FollowBean> followBeans) {
        this.mFollowBeans = followBeans;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public int getCount() {
        return mListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the flag and redraws every visible row. true makes each checkbox INVISIBLE, which
     * keeps its space in the row. false makes it VISIBLE.
     */
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    private CheckInterface checkInterface;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder as a tag. Only a new row is inflated
        // and bound.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_follow, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FollowBean2.ListBean bean = mListBeans.get(position);
        // The checkbox state is always set from the bean, because a recycled row still shows the
        // check state of whatever bean it held last.
        if (bean.isChoosed()) {
            holder.checkboxFollow.setChecked(true);
        } else {
            holder.checkboxFollow.setChecked(false);
        }

        holder.tvStoreName.setText(bean.getName());//店铺名
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        Glide.with(mContext).load(bean.getPreview_image()).dontAnimate()
                .placeholder(R.mipmap.home_commodity_icon)
                .transform(transform)
                .error(R.mipmap.home_commodity_icon)
                .into(holder.civAvatar);//加载图片
        holder.tvDistance.setText(bean.getDistance_unit());//距离
        // General score followed by the score_char string resource; for example a score of 4.5
        // shows 4.5 plus that suffix.
        holder.tvScore.setText(bean.getBusiness_shop().getScore_general() + mContext.getResources().getString(R.string.score_char));//总评分
        holder.tvScore2.setText("服务评分" + bean.getBusiness_shop().getScore_server() +
                "商品评分" + bean.getBusiness_shop().getScore_goods() + "环境评分" + bean.getBusiness_shop().getScore_environ());//服务评分、商品评分、环境评分

        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // position and bean. checkInterface must be set before the first tap, or this throws.
        holder.checkboxFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the choice in the bean is what lets the check survive scrolling and
                // recycling.
                bean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

        if (isShow) {
            holder.checkboxFollow.setVisibility(View.INVISIBLE);
        } else {
            holder.checkboxFollow.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.civ_avatar)
        ImageView civAvatar;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_score2)
        TextView tvScore2;
        @BindView(R.id.checkbox_follow)
        CheckBox checkboxFollow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position and the new checked state after each checkbox tap.
     */
    public interface CheckInterface {
        public void checkGroup(int position, boolean isChecked);
    }


}
