/*
 * Inflates item_system_msg with the Context given to the constructor; the ViewHolder only wraps
 * the inflated view and looks up no children.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;

/**
 * System message rows from item_system_msg; like its sibling tabs it shows 12 fixed rows and binds
 * no data.
 */
public class SystemMsgListAdapter extends RecyclerView.Adapter<SystemMsgListAdapter.ViewHolder> {

    private Context mContext;

    public SystemMsgListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_msg, parent, false);
        return new ViewHolder(view);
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
        }
    }
}
