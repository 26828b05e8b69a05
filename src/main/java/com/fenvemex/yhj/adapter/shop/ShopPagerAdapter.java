package com.fenvemex.yhj.adapter.shop;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the shop details screen, in list order. Built with the legacy behaviour, so the pages
 * get setUserVisibleHint calls, which ShopCommentFragment relies on.
 */
public class ShopPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ShopPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
