/*
 * Feeds a list of City objects to an AdapterView, with one row per city showing its name. Rows are
 * reused through a holder stored in each row's tag, and setData swaps the list and refreshes the
 * view.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.City;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData is called; getCount then reports 0.
     */
    private List<City> mCities;

    public HotCityAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<City> cities) {
        mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow order and do not identify a city
        // across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;
        // A new row is inflated and its TextView looked up once; a recycled row gets its holder
        // back from the tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        holder.name.setText(mCities.get(position).getName());
        return convertView;
    }

    /**
     * Caches a row's name view, stored in that row's tag.
     */
    public static class HotCityViewHolder {
        TextView name;
    }
}
