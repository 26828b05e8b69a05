/*
 * Shows a screen that lists the service-guarantee entries handed over by the launching intent, one
 * per row, under a fixed title. The views are bound by the generated binding class, and initView
 * fills them, so binding has to happen before initView runs. The screen has no presenter and loads
 * nothing itself. Its only action is the back button, which closes it.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.GoodDetailsServiceAdapter;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity holds no state beyond the list and the adapter it gives that list to. Everything it
 * shows comes from the intent.
 */
public class GoodDetailsServiceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_service)
    RecyclerView mRecyclerView;
    private GoodDetailsServiceAdapter mAdapter;

    private List<GoodsDetailModel.DetailGoodsModel.ServiceInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Layout that must contain tv_title, iv_back and rv_service, because the binding class
        // looks up all three by these ids.
        return R.layout.good_details_service_layout;
    }

    @Override
    public BasePresenter onBindPresenter() {
        // Returns no presenter, because this screen makes no requests and only shows what it was
        // given.
        return null;
    }

    @OnClick({ R.id.iv_back })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.service_guarantee));
        AppUtils.setStatusBarColor(Color.BLACK, this);

        // The caller must put a Serializable List of ServiceInfo under the key "serviceList". The
        // cast is unchecked, and the value replaces the empty list the field started with.
        list = (List<GoodsDetailModel.DetailGoodsModel.ServiceInfo>) getIntent().getSerializableExtra("serviceList");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a divider drawn in the R.color.activity_bg_F2F2F2 colour.
        ItemDecoration itemDecoration = new ItemDecoration(getApplicationContext(), getResources().getColor(R.color.activity_bg_F2F2F2), 1, 1);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new GoodDetailsServiceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter receives the list from the intent as it is, so the rows appear in the order
        // the caller supplied.
        mAdapter.setNewData(list);
    }
}
