/*
 * Store list screen that pages nearby stores for the current city through the presenter, ten at a
 * time, with pull-to-refresh and load-more. The page counter is shared by the refresh and
 * load-more listeners, loadData and the two view callbacks: refresh resets it to 1, load-more
 * increments it, a failure steps it back, and showData clears the list only for page 1. Rows come
 * from the same list that item clicks index into.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.StoresListModel;
import com.fenvemex.yhj.presenter.home.StoresListPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.NetworkUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IStoresListView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表：当前城市的门店，由近到远分页；点一个门店进入门店详情。
 */
public class StoresListActivity extends BaseActivity<StoresListPresenter> implements IStoresListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_stores)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_home_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_not_data_content)
    TextView contentText;

    /**
     * Backing list for the adapter and for item clicks; cleared only when page 1 arrives.
     */
    private List<StoresListModel.ListBean> list = new ArrayList<>();
    private StoresAdapter adapter;
    private int cityId;
    private float longitude;
    private float latitude;
    /**
     * 1-based page to request next; limit is the page size and also the full-page test in
     * showData.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stores_list;
    }

    @Override
    public StoresListPresenter onBindPresenter() {
        return new StoresListPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("门店");
        contentText.setText(getString(R.string.store_not_data));
        // City and coordinates are read once here, so a refresh keeps using the values from screen
        // creation.
        cityId = MyApplication.getCityId();
        // The coordinates must be numeric strings, because Float.parseFloat throws otherwise.
        longitude = Float.parseFloat(MyApplication.getLongitude());
        latitude = Float.parseFloat(MyApplication.getLatitude());
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so showData replaces the list instead of
                // appending.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        adapter = new StoresAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(mContext, getResources().getColor(R.color.activity_bg_f8), 1, 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StoresActivity.class);
                // The position indexes list directly, which holds the same rows the adapter shows.
                intent.putExtra("storeId", list.get(position).getId());
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        // Offline, no request is sent; the toast and showErrorData stop any running refresh
        // animation instead.
        if (NetworkUtil.isConnectInternet(getApplicationContext())) {
            // The presenter passes its arguments in order to city_id, longitude, latitude,
            // area_id (0 = all), page and limit.
            getPresenter().getData(cityId, longitude, latitude, 0, page, limit);
        } else {
            ToastUtil.showShortToast(getString(R.string.not_network));
            showErrorData();
        }
    }

    @Override
    public void showData(StoresListModel model) {
        // Both finish calls are made whatever the request type, since only one of them is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        // A null model or a null list is treated as an empty page.
        List<StoresListModel.ListBean> stores = model == null ? null : model.getList();
        if (stores != null) {
            list.addAll(stores);
        }
        // Redraws after the list change; then, with limit 10, a page of 10 rows leaves load-more
        // on while 7 rows or none switches it off.
        adapter.notifyDataSetChanged();
        // A short page is the last one.
        refreshLayout.setEnableLoadMore(stores != null && stores.size() >= limit);
        // The empty view depends on the whole list, so an empty later page keeps earlier rows
        // visible.
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorData() {
        // Stops the spinners so the layout can be pulled again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A load-more that is offline or fails gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 门店行：图片、名称、地址和距离
     */
    private static class StoresAdapter extends BaseQuickAdapter<StoresListModel.ListBean, BaseViewHolder> {

        StoresAdapter(List<StoresListModel.ListBean> data) {
            super(R.layout.item_stores_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, StoresListModel.ListBean item) {
            ImageView imageView = helper.getView(R.id.iv_store_image);
            // bg_place shows while the image loads and when loading fails.
            Glide.with(mContext).load(item.getImage_url()).placeholder(R.mipmap.bg_place)
                    .error(R.mipmap.bg_place).into(imageView);
            helper.setText(R.id.tv_store_title, item.getName());
            helper.setText(R.id.tv_store_address, item.getAddress());
            // Shows the distance text as the model supplies it, with no formatting here.
            helper.setText(R.id.tv_store_distance, item.getDistance_unit());
        }
    }
}
