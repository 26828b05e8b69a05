/*
 * RecyclerView adapter for received replies that inflates item_received_reply rows; it reports a
 * fixed count of twelve rows and binds no per-item data.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenvemex.yhj.R;

public class ReceivedReplyListAdapter extends RecyclerView.Adapter<ReceivedReplyListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Set through setListener.
     */
    private GoodsListClickListener mListener;

    public ReceivedReplyListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context and not attached, so the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_received_reply, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(GoodsListClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return 12;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binds this holder's annotated view fields to views inside the row.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GoodsListClickListener {
        /**
         * Callback that receives a string value.
         */
        void click(String num);
    }
}
