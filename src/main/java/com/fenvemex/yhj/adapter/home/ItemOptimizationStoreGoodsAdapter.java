/*
 * RecyclerView adapter over a list of strings whose item count follows the list. Each row's width
 * is set to one third of the parent's width when the row is created.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;

import java.util.List;

public class ItemOptimizationStoreGoodsAdapter extends RecyclerView.Adapter<ItemOptimizationStoreGoodsAdapter.VH> {
    private List<String> list;

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_optimization_store_goods, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The width comes from the parent's current width at creation, so a 900 px wide parent
        // gives rows 300 px wide.
        layoutParams.width = viewGroup.getWidth() / 3;
        itemView.setLayoutParams(layoutParams);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, int i) {
    }

    /**
     * Holds only the row view.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
