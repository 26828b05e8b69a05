/*
 * Supplies a ViewPager with one ReCommendFragment per scene type, using the scene's name as the
 * tab title. The page count, the fragments and the titles all index the same list.
 */
package com.fenvemex.yhj.adapter.find;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvemex.yhj.modle.find.FindSceneModel;
import com.fenvemex.yhj.ui.find.fragment.ReCommendFragment;

import java.util.List;

public class FindViewpagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so position i always means the i-th scene in this list.
     */
    List<FindSceneModel.SceneTypeModel> mTabTitles;

    public FindViewpagerAdapter(FragmentManager fm, List<FindSceneModel.SceneTypeModel> typeModelList) {
        super(fm);
        this.mTabTitles = typeModelList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each call, and it takes that scene's id.
        return new ReCommendFragment(mTabTitles.get(position).getId());
    }

    @Override
    public int getCount() {
        return mTabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles come from the scene name at the same position, so each title matches its
        // fragment.
        return mTabTitles.get(position).getName();
    }
}
