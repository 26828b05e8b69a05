/*
 * Shows the activity_modify_sign layout with no setup in initView and no presenter, since
 * onBindPresenter returns null.
 */
package com.fenvemex.yhj.ui.my;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;

/**
 * Description:修改签名页面
 */

public class ModifySignActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_sign;
    }

    @Override
    public void initView() {
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }
}
