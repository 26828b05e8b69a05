/*
 * Plain RecyclerView adapter that shows a list of drawable resource ids as images, each item sized
 * to one third of the parent's width.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;

import java.util.List;

public class HomeContentImageAdapter extends RecyclerView.Adapter<HomeContentImageAdapter.VH> {
    private List<Integer> list;

    /**
     * Only swaps the reference and triggers no refresh, so the caller must notify the adapter. A
     * null list gives zero items.
     */
    public void setList(List<Integer> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Each element is used as a drawable resource id, not as a URL.
        holder.imageView.setImageResource(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_content_image, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Three items fill the parent's width, for example 1080 / 3 = 360 px each; if the parent
        // has not been laid out yet, getWidth returns 0.
        layoutParams.width = parent.getWidth() / 3;
        view.setLayoutParams(layoutParams);
        return new VH(view);
    }
    public static class VH extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public VH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
