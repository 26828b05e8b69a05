// Stand-in for CityPicker's CityListAdapter (the app's fork): one text row per city, the located
// city (a LocatedCity at the top, if any) showing the locate state.
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<City> data;
    private int locateState;
    private boolean autoLocate;
    private InnerListener listener;
    private LinearLayoutManager layoutManager;

    /** Hot cities are not shown: the callers pass none. */
    public CityListAdapter(Context context, List<City> data, List<City> hot, int locateState) {
        this.context = context;
        this.data = data;
        this.locateState = locateState;
    }

    /** Asks the listener to locate once, when the located row first shows while locating. */
    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener listener) {
        this.listener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void refreshLocationItem() {
        if (!data.isEmpty() && data.get(0) instanceof LocatedCity) notifyItemChanged(0);
    }

    public void updateLocateState(int state, LocatedCity city) {
        locateState = state;
        if (city != null) data.set(0, city);
        refreshLocationItem();
    }

    public void scrollToSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSection().equals(section)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float dp = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (16 * dp), 0, (int) (32 * dp), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final City city = data.get(position);
        TextView tv = (TextView) holder.itemView;
        if (city instanceof LocatedCity) {
            tv.setText(locateState == LocateState.SUCCESS ? "当前定位：" + city.getName()
                    : locateState == LocateState.LOCATING ? "正在定位…" : "定位失败，点击重试");
            if (autoLocate && locateState == LocateState.LOCATING && listener != null) {
                autoLocate = false;
                listener.locate();
            }
        } else {
            tv.setText(city.getName());
        }
        tv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) return;
            if (!(data.get(pos) instanceof LocatedCity) || locateState == LocateState.SUCCESS) {
                listener.dismiss(pos, data.get(pos));
            } else if (locateState == LocateState.FAILURE) {
                locateState = LocateState.LOCATING;
                notifyItemChanged(pos);
                listener.locate();
            }
        });
    }
}
