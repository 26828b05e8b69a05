/*
 * Shows a paged, sortable list of stores with their goods, with an advert banner above it and a
 * filter by business area. initView reads the intent extras and the stored location, sets up the
 * refresh layout, both lists and the banner, then calls loadData. loadData sends page, limit,
 * location, city, area and sort to the presenter. Results arrive through the showData,
 * showErrorData and showAreaData callbacks, which fill list and areaList and close whichever
 * indicator isRefresh or isLoad marks as open. Choosing a new sort in SortDialog or a new area
 * resets page to 1 before reloading, so showData replaces the rows instead of appending to them.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.OptimizationStoreAdapter;
import com.fenvemex.yhj.adapter.shop.ShopsBusinessCirclesAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.home.OptimizationPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.home.dialog.SortDialog;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.NetworkUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IOptimizationView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：精选弹出展示页、人气逛不停
 */

public class OptimizationActivity extends BaseActivity<OptimizationPresenter> implements IOptimizationView,
        OptimizationStoreAdapter.GoodsClickListener {

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_goods_class)
    TextView tvGoodsClass;
    @BindView(R.id.line_goods_class)
    View lineGoodsClass;
    @BindView(R.id.line_all_goods)
    View lineAllGoods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_comprehensive_sequencing)
    TextView sortText;
    @BindView(R.id.ll_home_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.srl_optimization)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_optimization)
    XBanner xBanner;
    @BindView(R.id.ll_all_business_district)
    LinearLayout areaLayout;
    @BindView(R.id.recycler_view_area)
    RecyclerView areaRecyclerView;
    @BindView(R.id.tv_business_district)
    TextView allAreaText;
    @BindView(R.id.tv_not_data_content)
    TextView notDataText;
    @BindView(R.id.iv_empty)
    ImageView emptyImage;
    private OptimizationStoreAdapter optimizationStoreAdapter;
    private ShopsBusinessCirclesAdapter circlesAdapter;
    private SortDialog sortDialog;
    /**
     * Rows of the area grid, passed to circlesAdapter in initView; showAreaData clears and refills
     * this list in place and then notifies that adapter.
     */
    private List<ShopRegionsAreaModel> areaList = new ArrayList<>();
    /**
     * Store rows for optimizationStoreAdapter; the click handlers index into this list by adapter
     * position, so it has to stay in step with what the adapter shows.
     */
    private List<OptimizationModel> list = new ArrayList<>();
    /**
     * Banner adverts, replaced in initView by the "list" intent extra, which may be null; banner
     * clicks and image loads index into it by position.
     */
    private List<HomePageModel.RotationBean> advertList = new ArrayList<>();
    private RoundedCornersTransform transform;
    /**
     * 1-based page index sent with each request; when it is 1, showData clears the list before
     * adding rows.
     */
    private int page = 1;
    /**
     * Page size; in showData, a returned page shorter than this turns load-more off.
     */
    private int limit = 15;
    /**
     * Sort type chosen in SortDialog; it starts at 1 and is sent with every request.
     */
    private int sort = 1;
    /**
     * Selected area id; it is 0 by default and 0 for the "all" row added in showAreaData, so
     * picking "all" when no area is selected does not reload.
     */
    private int areaId;
    private int activityType;     //1.人气逛不停  2.精选弹出
    private int cityId;         //城市id
    private float latitude;     //纬度
    private float longitude;    //经度
    /**
     * isLoad and isRefresh record which indicator is open, so loadData, showData and showErrorData
     * close only that one.
     */
    private boolean isLoad;   //加载
    private boolean isRefresh;  //刷新

    /**
     * SortDialog calls this when a sort is picked: it stores the type, shows the sort's name and
     * reloads from page 1, so showData replaces the rows instead of appending.
     */
    private SortDialog.MyInterface myListener = new SortDialog.MyInterface() {
        @Override
        public void onSortSelected(View view, int sortType, String name, int id) {
            sort = sortType;
            page = 1;
            sortText.setText(name);
            loadData();
        }
    };

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        // activityType is 0 when the extra is missing; it is passed to SortDialog and chooses the
        // empty-state text in showData.
        activityType = getIntent().getIntExtra("activityType", 0);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            titleText.setText(getString(R.string.popularity_will_come));
        } else {
            titleText.setText(title);
        }
        emptyImage.setImageResource(R.mipmap.popularity_empty);

        // Replaces the initial empty list with an unchecked cast; the result is null when the
        // extra is absent, which the banner setup below checks.
        advertList = (List<HomePageModel.RotationBean>) getIntent().getSerializableExtra("list");
        // City and coordinates are read once here and reused for every request and for the
        // store-detail intent; parseFloat needs the stored strings to be numeric.
        cityId = MyApplication.getCityId();
        longitude = Float.parseFloat(MyApplication.getLongitude());
        latitude = Float.parseFloat(MyApplication.getLatitude());
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));            // 设置 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));           // 设置 Footer
        // Pull-to-refresh starts again from page 1; isRefresh lets a later callback close the
        // header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                loadData();
            }
        });
        // Load-more moves to the next page before requesting it; loadData steps the page back when
        // offline, and showErrorData steps it back when the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isLoad = true;
                loadData();
            }
        });
        optimizationStoreAdapter = new OptimizationStoreAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(mContext, mContext.getResources().getColor(R.color.activity_bg_f8), 1, 5));
        recyclerView.setAdapter(optimizationStoreAdapter);
        optimizationStoreAdapter.setNewData(list);
        optimizationStoreAdapter.setOnGoodsClickListener(this);
        // Tapping a row opens the store page with the row's id, the id of its nested business
        // shop, and the city and coordinates.
        optimizationStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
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

        // Builds the 4dp rounded-corner transform, rounded on all four corners, only when none
        // exists yet.
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        // Tapping the banner opens AdvertActivity with the advert's url and the current page
        // title.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), AdvertActivity.class);
                intent.putExtra("url", advertList.get(position).getUrl());
                intent.putExtra("title", titleText.getText().toString());
                startActivity(intent);
            }
        });
        // Each banner page loads its advert image with Glide and shows default_bg while loading
        // and on failure.
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext).load(advertList.get(position).getImage_xcx()).placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg).into((ImageView) view);
            }
        });

        // Banner data is set only for a non-empty advert list, and auto-play is allowed only with
        // more than one advert; for example, a single advert does not cycle.
        if (advertList != null && advertList.size() > 0) {
            xBanner.setAutoPlayAble(advertList.size() > 1);
            xBanner.setBannerData(advertList);
        }
        xBanner.startAutoPlay();

        areaRecyclerView.setNestedScrollingEnabled(false);
        areaRecyclerView.setHasFixedSize(true);
        // The area grid has four columns, a fixed size and nested scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        areaRecyclerView.setLayoutManager(gridLayoutManager);
        circlesAdapter = new ShopsBusinessCirclesAdapter(areaList);
        areaRecyclerView.setAdapter(circlesAdapter);
        // Picking an area always collapses the grid and brings back the store list and banner; it
        // reloads from page 1 only when the id differs from areaId, so tapping the area already
        // chosen just closes the grid.
        circlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside areaList before anything is read from it.
                if (position < 0 || position >= areaList.size()) {
                    return;
                }
                areaRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                xBanner.startAutoPlay();
                xBanner.setVisibility(View.VISIBLE);
                showAreaImage(R.mipmap.ic_popularity_black_down);
                if (areaId == areaList.get(position).getId()) {
                    return;
                }
                circlesAdapter.setChooseValue(areaList.get(position).getName());
                allAreaText.setText(areaList.get(position).getName());
                areaId = areaList.get(position).getId();
                page = 1;
                loadData();
            }
        });
        // The first load uses page 1, sort 1 and area 0.
        loadData();
    }

    /**
     * Puts the given arrow icon at the end of the area label; setBounds with the drawable's
     * minimum size is needed because setCompoundDrawables does not size the drawable itself.
     */
    public void showAreaImage(int resourceId) {
        Drawable drawable = mContext.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        allAreaText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The refresh and load-more indicators are closed right after the request is issued, or
     * straight away when offline. They do not wait for showData or showErrorData. Offline, a
     * load-more gives its page back.
     */
    public void loadData() {
        if (NetworkUtil.isConnectInternet(getApplicationContext())) {
            // The request carries the current page and every filter; its results come back through
            // the view callbacks below.
            getPresenter().getData(page, limit, longitude, latitude, cityId, areaId, sort);
        } else {
            ToastUtil.showShortToast(getString(R.string.not_network));
            // Offline, a load-more undoes the increment made in onLoadMore; for example, page 3
            // goes back to 2.
            if (isLoad) {
                page--;
            }
        }
        if (isLoad) {
            isLoad = false;
            refreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimization;
    }

    @Override
    public OptimizationPresenter onBindPresenter() {
        return new OptimizationPresenter(this);
    }


    /**
     * Handles the back button, the sort label and the area header; the sort label and the area
     * header first collapse an open area grid so the list and banner return.
     */
    @OnClick({R.id.iv_back, R.id.tv_comprehensive_sequencing, R.id.ll_all_business_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comprehensive_sequencing:
                // Collapsing the grid before the dialog opens puts the store list and banner back
                // behind it.
                if (areaRecyclerView.getVisibility() == View.VISIBLE) {
                    xBanner.startAutoPlay();
                    xBanner.setVisibility(View.VISIBLE);
                    showAreaImage(R.mipmap.ic_popularity_down);
                    areaRecyclerView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                showDialog();
                break;
            case R.id.ll_all_business_district:
                if (areaRecyclerView.getVisibility() == View.VISIBLE) {
                    xBanner.startAutoPlay();
                    xBanner.setVisibility(View.VISIBLE);
                    showAreaImage(R.mipmap.ic_popularity_down);
                    areaRecyclerView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // A cityId of -1 skips the area request, so the grid shows whatever areaList
                    // already holds.
                    if (cityId != -1) {
                        getPresenter().getAreaList(cityId);
                    }
                    // Opens the grid: the store list and banner are hidden, and banner auto-play
                    // stops while the grid is open.
                    showAreaImage(R.mipmap.ic_popularity_up);
                    areaRecyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    xBanner.stopAutoPlay();
                    xBanner.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // An open dialog is dismissed first; a new one is built each time, with the current sort
        // and area labels passed in as the selection.
        if (sortDialog != null && sortDialog.isShowing()) {
            sortDialog.dismiss();
        }
        sortDialog = new SortDialog(this, R.style.custom_dialog, activityType, myListener);
        sortDialog.setSelectSort(sortText.getText().toString());
        sortDialog.setAreaValue(allAreaText.getText().toString());
        //使用show()方法后再获取Window、LayoutParams、DecorView
        sortDialog.show();
        //设置弹窗在顶部
        Window window = sortDialog.getWindow();
        // Top gravity, full width and zero decor padding make the dialog span the top edge of the
        // screen.
        window.setGravity(Gravity.TOP);
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //一定要重新设置, 才能生效
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check allows for the binding having already cleared the field.
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }

    @Override
    public void showErrorData() {
        // Only the indicator that was started is closed. A failed load-more gives its page back, so
        // the next one asks for it again.
        if (page > 1) {
            page--;
        }
        if (isLoad) {
            refreshLayout.finishLoadMore();
            isLoad = false;
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void showAreaData(List<ShopRegionsAreaModel> list) {
        // Rebuilds areaList; a null result leaves it empty, and a non-null one gets an "all
        // business circles" row with id 0 first, so 5 areas give 6 rows.
        areaList.clear();
        if (list != null) {
            ShopRegionsAreaModel regionsAreaModel = new ShopRegionsAreaModel();
            regionsAreaModel.setId(0);
            regionsAreaModel.setName(getString(R.string.all_business_circles));
            areaList.add(regionsAreaModel);
            areaList.addAll(list);
        }
        // Hides the empty-state layout whenever area data arrives.
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
        circlesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<OptimizationModel> list) {
        // Page 1 means a fresh query (first load, refresh, new sort or new area), so the old rows
        // are dropped and an open refresh header is closed.
        if (page == 1) {
            this.list.clear();
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh();
            }
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        if (isLoad) {
            isLoad = false;
            refreshLayout.finishLoadMore();
        }
        optimizationStoreAdapter.notifyDataSetChanged();
        // When no rows remain after merging, the empty layout is shown; only activityType 1
        // changes its text.
        if (this.list.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (activityType == 1) {
                notDataText.setText(getString(R.string.popularity_not_data));
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // This compares the size of the last page. For example, page 1 returns 15 rows (15 ≥ 15,
        // so more is allowed), then page 2 returns 3 rows (3 < 15, so load-more is turned off).
        if (list == null || list.size() < limit) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Opens a goods item, using parentPosition to pick the store in list and childPosition to pick
     * the item in that store's goods; childPosition is also passed on.
     */
    @Override
    public void onGoodsClick(int parentPosition, int childPosition) {
        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", list.get(parentPosition).getBusiness_shop_goods().get(childPosition).getId());
        intent.putExtra("position", childPosition);
        startActivity(intent);
    }
}
