/*
 * Shows a coupon's name, code and validity, all read from the launching intent, in three text
 * views under the title bar; there is no presenter.
 */
package com.fenvemex.yhj.ui.my;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;

/**
 * Description:优惠券券码页面，到店出示。extras "code"（券码）、"name"、"time"（有效期）
 */
public class ConponCodeActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conpon_code;
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("优惠券码");
        // A missing extra gives null, which TextView.setText shows as empty text.
        tvName.setText(getIntent().getStringExtra("name"));
        tvCode.setText(getIntent().getStringExtra("code"));
        // The "time" extra is inserted into the will_be_valid_until format string instead of being
        // shown bare.
        tvTime.setText(String.format(getString(R.string.will_be_valid_until), getIntent().getStringExtra("time")));
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }
}
