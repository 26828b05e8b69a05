/*
 * Shows one store's header (logo, name, scores, hours, distance, address) above a paged list of
 * its shops, each of which can list goods. initView reads the store id from the intent and the
 * location from MyApplication, sets up refresh and load-more on a shared page counter, and makes
 * the first loadData call. The presenter answers through showData, which fills the header, keeps
 * the model for the phone and map buttons, and replaces or extends the shop rows, or through
 * showErrorData, which steps the page back. Taps on a shop row open shop details, and taps on
 * goods come back through onGoodsClick.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.StoresAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.StoresModel;
import com.fenvemex.yhj.presenter.home.StoresPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.MapUtil;
import com.fenvemex.yhj.utils.NetworkUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IStoresView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情页面
 */
public class StoresActivity extends BaseActivity<StoresPresenter> implements StoresAdapter.GoodsClickListener, IStoresView {

    /**
     * Text inside the empty layout, set in initView to the store's no-data message.
     */
    @BindView(R.id.tv_not_data_content)
    TextView contentText;
    @BindView(R.id.iv_stores)
    ImageView storesImage;
    @BindView(R.id.tv_stores_name)
    TextView nameText;
    @BindView(R.id.tv_stores_details_score)
    TextView scoreText;
    @BindView(R.id.tv_stores_details_total_score)
    TextView totalScoreText;
    @BindView(R.id.stores_details_business_time)
    TextView timeText;
    @BindView(R.id.tv_shop_details_distance)
    TextView distanceText;
    @BindView(R.id.tv_stores_details_location)
    TextView locationText;
    @BindView(R.id.ll_home_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_optimization)
    SmartRefreshLayout refreshLayout;

    private StoresAdapter adapter;

    /**
     * Shop rows behind the adapter, shared by reference through setNewData; showData changes the
     * list in place and the click handlers index into it.
     */
    private List<StoresModel.ShopListBean> list = new ArrayList<>();

    private float longitude;
    private float latitude;

    private int cityId;

    /**
     * Comes from the "storeId" extra, is 0 when absent, and is sent with every request.
     */
    private int storeId;

    private int page = 1;

    /**
     * Number of shops requested per page.
     */
    private int limit = 10;

    /**
     * Set by the refresh listener so that loadData closes the header, then cleared there.
     */
    private boolean isRefresh;

    /**
     * The last model from showData; it stays null until the first answer, and the phone and map
     * buttons check it before use.
     */
    private StoresModel storesModel;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(getResources().getColor(R.color.text_color_FFA800), this);
        storeId = getIntent().getIntExtra("storeId", 0);
        cityId = MyApplication.getCityId();
        // Float.parseFloat throws if the stored strings are not numeric, so MyApplication must
        // hold valid coordinates first.
        longitude = Float.parseFloat(MyApplication.getLongitude());
        latitude = Float.parseFloat(MyApplication.getLatitude());
        contentText.setText(getString(R.string.store_not_data));
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refreshLayout.setEnableLoadMore(true);
        // Resets to page 1 so that showData replaces the shop rows; the header closes without
        // waiting for the answer.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        // Advances the page and closes the footer right after sending; an offline or failed page
        // is given back by loadData or showErrorData.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
                refreshLayout.finishLoadMore();
            }
        });

        adapter = new StoresAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(mContext, mContext.getResources().getColor(R.color.activity_bg_f8), 1, 1));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(list);
        // Goods inside a shop row report back through onGoodsClick with both the row index and the
        // goods index.
        adapter.setOnGoodsClickListener(this);
        // Opens shop details with the shop id, the id of its business_shop, the city and the
        // coordinates.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), ShopDetailsActivity.class);
                intent.putExtra("shopId", list.get(position).getId());
                intent.putExtra("businessId", list.get(position).getBusiness_shop().getId());
                intent.putExtra("cityId", cityId);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivity(intent);
            }
        });

        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stores;
    }

    /**
     * 获取门店信息
     */
    public void loadData() {
        // Requests the current page for this store; the answer comes later through showData or
        // showErrorData.
        if (NetworkUtil.isConnectInternet(getApplicationContext())) {
            getPresenter().getData(storeId, longitude, latitude, cityId, page, limit);
        } else {
            ToastUtil.showShortToast(getString(R.string.not_network));
            // A load-more gives its page back, so the next one asks for it again.
            if (page > 1) {
                page--;
            }
        }
        // Closes the refresh header as soon as the request is sent or skipped.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public StoresPresenter onBindPresenter() {
        return new StoresPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_stores_phone, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_stores_phone:
                // 拨打电话
                if (storesModel != null && !TextUtils.isEmpty(storesModel.getPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    startActivity(
                            new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storesModel.getPhone())));
                }
                break;
            case R.id.ll_bottom:
                // 查看地图
                if (storesModel == null) {
                    return;
                }
                // The model's coordinate strings must parse as doubles, or parseDouble throws;
                // latitude is passed before longitude.
                MapUtil.openMap(this, Double.parseDouble(storesModel.getLatitude()), Double.parseDouble(storesModel.getLongitude()), storesModel.getAddress());
                break;
        }
    }

    @Override
    public void onGoodsClick(int position, int goodsPosition) {
        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", list.get(position).getBusiness_shop_goods().get(goodsPosition).getId());
        intent.putExtra("position", goodsPosition);
        startActivity(intent);
    }

    @Override
    public void showData(StoresModel storesModel) {
        if (storesModel == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.storesModel = storesModel;
        // The logo gets a 4 dp radius on all four corners and falls back to bg_place if loading
        // fails.
        RoundedCornersTransform transform = new RoundedCornersTransform(getApplicationContext(), DensityUtil.dip2px(getApplication(), 4));
        transform.setNeedCorner(true, true, true, true);
        Glide.with(this)
                .load(storesModel.getLogo())
                .transform(transform)
                .error(R.mipmap.bg_place)
                .into(storesImage);
        nameText.setText(this.storesModel.getName());
        // Fills goods_score with the service, goods and environment scores in that order; the "" +
        // turns each score into a string argument.
        scoreText.setText(String.format(getApplicationContext().getString(R.string.goods_score), "" + storesModel.getScore_server(), "" + storesModel.getScore_goods(), "" + storesModel.getScore_environ()));
        totalScoreText.setText(String.format(getApplicationContext().getString(R.string.total_score), "" + storesModel.getScore_general()));

        // Joins the first entry of each inner list with commas, so [["x","y"],["z","w"]] gives
        // "x,z"; an empty list gives empty text, and each inner list needs at least one entry.
        List<List<String>> business_hours = storesModel.getBusiness_hours();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < business_hours.size(); i++) {
            stringBuffer.append(business_hours.get(i).get(0));
            if (i != business_hours.size() - 1) {
                stringBuffer.append(",");
            }
        }
        timeText.setText(stringBuffer.toString());

        // Page 1 replaces the rows, so an empty first page leaves none. An empty later page keeps
        // the loaded rows. The empty layout shows only while there are no rows.
        if (page == 1) {
            list.clear();
        }
        if (storesModel.getShop_list().size() > 0) {
            list.addAll(storesModel.getShop_list());
        }
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // The distance text comes from the model's distance_unit value placed into the
        // away_from_you string.
        distanceText.setText(String.format(getString(R.string.away_from_you), storesModel.getDistance_unit()));
        locationText.setText(storesModel.getAddress());
    }

    /**
     * Called on a failed request; the header, rows and stored model stay as they were.
     */
    @Override
    public void showErrorData() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
    }
}
