/*
 * Full-screen image pager. initView reads the "images" list and the start "position" from the
 * launching intent. It hands the list to a SamplePagerAdapter on vp_images and jumps to that page.
 * The status bar is set to black because immersion is turned off.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.SamplePagerAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;

import java.util.ArrayList;

/**
 * 大图浏览：全屏翻看 "images"，从 "position" 那张开始；点图片关闭。
 */
public class ViewPagerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected boolean isHasImmersion() {
        return false;
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing "images" extra becomes an empty list, so the adapter always gets a non-null
        // list; the pager then has no pages.
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.vp_images);
        viewPager.setAdapter(new SamplePagerAdapter(images, this));
        // With no "position" extra this defaults to 0, the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
