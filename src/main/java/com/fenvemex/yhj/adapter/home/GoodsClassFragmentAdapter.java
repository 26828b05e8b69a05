/*
 * Fragment pager whose page count and tab titles come from the ChildBean list, while the pages
 * themselves come from a separate fragment list.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.ui.BaseFragment;

import java.util.List;

public class GoodsClassFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private List<GoodsTypeModel.TypesBean.ChildBean> titles;
    private Context mContext;


    public GoodsClassFragmentAdapter(FragmentManager fm, Context context, List<BaseFragment> fragmentList, List<GoodsTypeModel.TypesBean.ChildBean> titles) {
        super(fm);
        mContext=context;
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public BaseFragment getItem(int i) {
        // Index i reaches titles.size() - 1, so fragmentList needs at least as many entries as
        // titles, or this throws IndexOutOfBoundsException.
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // The count follows titles, not fragmentList; the two lists must be kept the same length.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }
}
