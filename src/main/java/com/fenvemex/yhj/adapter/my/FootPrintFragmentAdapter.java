/*
 * Serves a fixed list of already created fragments, each with a page title, to a ViewPager.
 * getCount uses the size of titles, so fragmentList needs at least as many entries as titles.
 * Otherwise getItem throws for the last pages.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvemex.yhj.ui.BaseFragment;

import java.util.List;

public class FootPrintFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList;
    private List<String> titles;
    private Context mContext;

    public FootPrintFragmentAdapter(FragmentManager fm, Context context, List<BaseFragment> list, List<String> titles) {
        super(fm);
        this.mContext = context;
        this.fragmentList = list;
        this.titles = titles;
    }

    /**
     * Returns the stored instance and does not create a new one. The same fragment object goes
     * back to the pager for a given position.
     */
    @Override
    public BaseFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
