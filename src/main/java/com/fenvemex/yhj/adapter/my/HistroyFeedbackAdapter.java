/*
 * Lists past feedback entries in a RecyclerView. Each row shows a date, the feedback text, a
 * reply, and a horizontal nested list of that entry's images. onBindViewHolder gives every bound
 * row its own HistroyFeedbackAdapter2, so each row's images stay separate. The mAdapter2 field
 * only holds the adapter of the row bound last.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.HistroyFeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class HistroyFeedbackAdapter extends RecyclerView.Adapter<HistroyFeedbackAdapter.MyViewHolder> {

    private Context mContext;
    private HistroyFeedbackAdapter2 mAdapter2;
    /**
     * Replaced by the constructor argument, which must be non-null, because getItemCount reads its
     * size.
     */
    private List<HistroyFeedbackBean.FeedbacksBean.DataBean> mBeanList = new ArrayList<>();

    public HistroyFeedbackAdapter(Context context, List<HistroyFeedbackBean.FeedbacksBean.DataBean> beans) {
        this.mContext = context;
        mBeanList = beans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent. The root's layout attributes are therefore not applied as
        // RecyclerView layout params.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_histroy_feedback, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HistroyFeedbackBean.FeedbacksBean.DataBean bean = mBeanList.get(position);

        List<String> images = bean.getImages();

        // A new horizontal layout manager and inner adapter are made on every bind. A recycled row
        // drops the images of its earlier entry and shows only this entry's list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);

        // The nested list's size does not depend on its contents. Setting this lets RecyclerView
        // skip a full relayout when the contents change.
        holder.recyclerView.setHasFixedSize(true);

        mAdapter2 = new HistroyFeedbackAdapter2(mContext, images);
        holder.recyclerView.setAdapter(mAdapter2);


        holder.tvDate.setText(bean.getCreate_time());
        holder.tvDes.setText(bean.getContent());
        holder.tvAskContent.setText(bean.getReply_content());
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_ask_content)
        TextView tvAskContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
