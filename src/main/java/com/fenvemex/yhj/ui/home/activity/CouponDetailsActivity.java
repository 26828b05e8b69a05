/*
 * Shows one received coupon: the ReceiveCouponsModel passed in the Intent extra "model" supplies
 * the code, description and shop name, and the title shows the promo_code string. The screen has
 * no presenter, and the back button closes it.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.ReceiveCouponsModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;

public class CouponDetailsActivity extends BaseActivity {

    private static final String TAG = "CouponDetailsActivity";
    @BindView(R.id.tv_welfare_code)
    TextView codeText;
    @BindView(R.id.tv_welfare_describe)
    TextView describeText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.welfare_goods_name)
    TextView nameText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the Intent in initView; null when the extra is missing.
     */
    private ReceiveCouponsModel model;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK,this);
        tvTitle.setText(getString(R.string.promo_code));
        // The extra is read as Serializable, so the sender must put it with the same key "model".
        model = (ReceiveCouponsModel) getIntent().getSerializableExtra("model");
        // Without a model, the three texts keep whatever the layout defines.
        if (model != null){
            codeText.setText(model.getNumber());
            describeText.setText(model.getRemark());
            nameText.setText(model.getShop_name());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    public BasePresenter onBindPresenter() {
        // This screen uses no presenter, so none is created.
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
            finish();
    }
}
