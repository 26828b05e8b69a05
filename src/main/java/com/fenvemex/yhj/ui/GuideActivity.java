/*
 * Guide screen that marks the guide as seen and opens the main screen from its enter button.
 */
package com.fenvemex.yhj.ui;

import android.content.Intent;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.utils.SharePrefUtil;

/**
 * 同意协议后的引导页。记下 "is_guide_show"，下次启动由 SplashActivity 直接进入首页。
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Saved in initView, before any tap, so leaving without pressing enter still marks it
        // seen.
        SharePrefUtil.saveBoolean(getApplicationContext(), "is_guide_show", true);
        findViewById(R.id.tv_guide_enter).setOnClickListener(v -> {
            startActivity(new Intent(mContext, MainActivity.class));
            // Removes this screen so back from the main screen does not return here.
            finish();
        });
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }
}
