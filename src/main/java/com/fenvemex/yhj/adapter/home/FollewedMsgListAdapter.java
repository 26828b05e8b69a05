/*
 * RecyclerView adapter that reports 12 rows, each inflated from item_message_follow. Binding sets
 * no data on a row. Its ViewHolder runs ButterKnife binding, and a GoodsListClickListener can be
 * stored through setListener.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenvemex.yhj.R;

public class FollewedMsgListAdapter extends RecyclerView.Adapter<FollewedMsgListAdapter.ViewHolder> {

    private Context mContext;
    private GoodsListClickListener mListener;

    public FollewedMsgListAdapter(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params come from the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_message_follow,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
    }

    public void setListener(GoodsListClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // The row count is the constant 12, not the size of any data list.
        return 12;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public interface GoodsListClickListener {
        void click(String key);
    }




}
