/*
 * Keeps a reference to the caller's LocalMedia list and shows one cell per photo. A trailing add
 * cell is shown while the list is below selectMax. Position decides the cell kind: the index equal
 * to the list size is the add cell, which calls the add listener. Photo cells load their path with
 * Glide, delete from the shared list through their delete control and report taps to the optional
 * item listener. Neither setter notifies, so the caller refreshes the adapter afterwards.
 */
package com.fenvemex.yhj.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the review form: the picked photos, each with a delete control, then an add tile
 * while fewer than selectMax are picked. Deleting removes the photo from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Stores the reference without copying, so deletions here change the caller's list.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 5 photos give 6 cells, the last one being the add cell; 9 photos give
        // 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == list.size()) {
            // 添加图片
            Glide.with(holder.itemView).clear(holder.mImg);
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            // INVISIBLE keeps the delete control's space, so the add cell lays out like a photo
            // cell.
            holder.llDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.llDel.setVisibility(View.VISIBLE);
        holder.llDel.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletions shift indexes. The size
            // check keeps the add cell out. Example: 9 photos with selectMax 9 give 9 cells; after
            // one deletion, 8 photos plus the add cell still make 9.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // The add tile may come back, so the whole grid is rebound.
                notifyDataSetChanged();
            }
        });
        Glide.with(holder.itemView).load(list.get(position).getPath()).centerCrop().into(holder.mImg);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Reports the current adapter position, which can be NO_POSITION during removal.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final View llDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
        }
    }
}
