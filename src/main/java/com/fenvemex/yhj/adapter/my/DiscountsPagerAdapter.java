/*
 * Serves fragments from the given list by index, so page order is list order and the page count is
 * the list size.
 */
package com.fenvemex.yhj.adapter.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over MyDiscountsActivity's three coupon tabs: usable, used and expired.
 */
public class DiscountsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DiscountsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The single-argument super constructor selects FragmentPagerAdapter's legacy behaviour.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
