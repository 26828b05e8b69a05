/*
 * Shows a screen with a tab strip bound to a view pager whose pages come from scene types, plus
 * search and collection shortcuts. initView builds the adapter on scenesList and then asks
 * FindPresenter for data. showData refills that list with an 'all' entry followed by the received
 * scenes and notifies the adapter, which rebuilds the tabs. The tab listener shows the chosen tab
 * larger and bold and the others smaller and plain.
 */
package com.fenvemex.yhj.ui.find.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.find.FindViewpagerAdapter;
import com.fenvemex.yhj.modle.find.FindSceneModel;
import com.fenvemex.yhj.presenter.find.FindPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.find.activity.FindSearchActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.fenvemex.yhj.view.find.IFindView;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FindPresenter> implements IFindView {
    private static final String TAG = FindFragment.class.getSimpleName();
    @BindView(R.id.tabLayout_id)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager_id)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_soucang)
    LinearLayout llSoucang;
    /**
     * Shared with the pager adapter: showData refills it in place, and it is never reassigned.
     */
    private List<FindSceneModel.SceneTypeModel> scenesList = new ArrayList<>();
    private FindViewpagerAdapter mViewpagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // A blend ratio of 0 returns the first color unchanged, so the toolbar starts fully
        // transparent whatever colorPrimary is.
        toolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.colorPrimary), 0f));
        mViewpagerAdapter = new FindViewpagerAdapter(getChildFragmentManager(), scenesList);
        mViewPager.setAdapter(mViewpagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom layout is attached the first time a tab changes state. TabLayout
                // shows the tab's text in a TextView with id android.R.id.text1, and the lookup
                // below relies on that.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View customView = tab.getCustomView();

                TextView tv = customView.findViewById(android.R.id.text1);
                tv.setTextColor(mTabLayout.getTabTextColors());
                // A selected tab gets 14sp bold text, while onTabUnselected sets 12sp at normal
                // weight.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View customView = tab.getCustomView();

                TextView tv = customView.findViewById(android.R.id.text1);
                tv.setTextColor(mTabLayout.getTabTextColors());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTypeface(Typeface.DEFAULT);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Data is requested last, so the adapter already exists when showData notifies it.
        getPresenter().getData();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public FindPresenter onBindPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void showData(FindSceneModel bean) {
        scenesList.clear();
        // The extra first tab has id -1 and the 'all' label, so three scenes from the server give
        // four pages.
        FindSceneModel.SceneTypeModel model = new FindSceneModel.SceneTypeModel();
        model.setId(-1);
        model.setName(getString(R.string.type_all));
        scenesList.add(model);
        scenesList.addAll(bean.getScenes());
        mViewpagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search, R.id.ll_soucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, FindSearchActivity.class));
                break;
            case R.id.ll_soucang:
                Intent intent = new Intent(mContext, CollectActivity.class);
                // The collection screen is opened with extra type set to 1, while the search
                // screen gets no extras.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
