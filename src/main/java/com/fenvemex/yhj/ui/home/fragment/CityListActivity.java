/*
 * Lists the cities loaded by CityPresenter, with opened cities first and not-yet-opened ones
 * after. Each city is tagged with a title string that marks whether it is open. Tapping an open
 * city returns it as the "value" extra with RESULT_OK and closes the screen. Tapping a city that
 * is not yet open only shows a "coming soon" toast. When nothing arrives, an empty view is shown
 * in place of the list.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.HomeCityListAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.Cities;
import com.fenvemex.yhj.modle.home.RegionsModel;
import com.fenvemex.yhj.presenter.home.CityPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.view.home.ICityView;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择城市
 */
public class CityListActivity extends BaseActivity<CityPresenter> implements ICityView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_city_home)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_not_data)
    View mEmptyView;
    private HomeCityListAdapter mAdapter;
    private List<RegionsModel> beOpenCities = new ArrayList<>();//存储未开通的城市
    /**
     * Given to the adapter before loading, then filled by showCityListData, which then notifies
     * the adapter.
     */
    private List<RegionsModel> mResults = new ArrayList<>();
    /**
     * Read from the "currentCity" extra and passed to the adapter.
     */
    private String currentCity;//当前城市

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.city_list));
        AppUtils.setStatusBarColor(Color.BLACK, this);
        currentCity = getIntent().getStringExtra("currentCity");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDecoration(getApplicationContext()
                , getResources().getColor(R.color.activity_bg_F2F2F2), 1, 1));
        mAdapter = new HomeCityListAdapter(currentCity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mResults);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title string set in showCityListData also serves as the open flag, so the
                // two must use the same resource.
                if (mResults.get(position).getTitle().equals(getString(R.string.city_before_open))) {//暂未开通
                    ToastUtils.showShort(MyApplication.getContext().getString(R.string.coming_soon));
                } else {//返回值
                    Intent intent = new Intent();
                    intent.putExtra("value", mResults.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Requested only after the adapter is set up, so the callback has a list to fill.
        initData();
    }

    private void initData() {
        getPresenter().getRegionsList();
    }


    @Override
    public CityPresenter onBindPresenter() {
        // This activity is passed as the view, so the loaded data comes back through
        // showCityListData.
        return new CityPresenter(this);
    }

    @Override
    public void showCityListData(Cities cities) {
        // Opened cities are tagged and appended first, so they come before the ones not yet open.
        List<RegionsModel> openCities = cities.getOpen_city();
        if (openCities != null && openCities.size() > 0) {
            for (RegionsModel model : openCities) {
                model.setTitle(getString(R.string.city_open));
            }
            mResults.addAll(openCities);
        }
        List<RegionsModel> beopenCities = cities.getBeopen_city();
        if (beopenCities != null && beopenCities.size() > 0) {
            for (RegionsModel model : beopenCities) {
                model.setTitle(getString(R.string.city_before_open));
            }
            beOpenCities.addAll(beopenCities);
            mResults.addAll(beOpenCities);
        }
        // Example: if both lists are null or empty, mResults stays empty and the empty view
        // replaces the list.
        if (mResults.size() > 0) {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.city_picker_layout;
    }
}
