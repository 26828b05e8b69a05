/*
 * Shows a shop search screen. The typed keyword, the location, the city, the sort order and the
 * chosen region are passed to the presenter, which answers through showData with a page of shops;
 * each page either replaces or extends the list behind the results adapter. Pull-to-refresh resets
 * page to 1 and load-more increments it, and each raises a flag that showData uses to finish the
 * matching SmartRefreshLayout animation. A grid panel shows regions fetched for the city through
 * getAreaList and delivered by showAreaData. Picking a region stores its id in region_id for later
 * requests, and the panel and the results list take turns being visible. Tapping a shop row opens
 * ShopDetailsActivity, and tapping one of its goods opens GoodsDetailActivity.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.HomeSearchAdapter;
import com.fenvemex.yhj.adapter.shop.ShopsBusinessCirclesAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.shop.ShopSearchPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.shop.IShopSearchView;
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
 * Serves as the presenter's view and as the adapter's goods click listener, so one list backs both
 * the shop rows and the nested goods taps.
 */
public class ShopSearchActivity extends BaseActivity<ShopSearchPresenter> implements IShopSearchView, HomeSearchAdapter.GoodsClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search_word)
    EditText editText;
    @BindView(R.id.tv_home_search)
    TextView searchText;
    @BindView(R.id.rv_shops_search)
    RecyclerView recyclerView;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_search_delete)
    ImageView deleteImage;
    @BindView(R.id.srl_search)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.recycler_view_area)
    RecyclerView areaRecycleView;
    @BindView(R.id.ll_all_area)
    LinearLayout areaLayout;
    @BindView(R.id.tv_all_area)
    TextView allAreaText;

    private ShopsBusinessCirclesAdapter circlesAdapter;
    private HomeSearchAdapter searchAdapter;
    //经度  纬度
    private String longitude;
    private String latitude;
    //城市ID
    private int cityId;
    /**
     * Set by the refresh and load-more callbacks and cleared in showData once it has finished the
     * matching animation; each stays true until a reply arrives.
     */
    private boolean isRefresh, isLoad;
    /**
     * Page numbers start at 1; whenever page is 1, showData drops the old rows before it adds the
     * reply.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Sort direction sent with every request; no code here changes it.
     */
    private String sort = "asc";
    /**
     * Region filter sent with every request: it starts at 0, is set to a region's id when one is
     * picked, and is set to -1 by the all-area choice.
     */
    private int region_id;

    /**
     * Shared with searchAdapter and changed in place, so the adapter must be notified after each
     * change; click positions index straight into it.
     */
    private List<HomeSearchModel.ListBean> list = new ArrayList<>();
    /**
     * Shared with circlesAdapter in the same way, and indexed by grid click positions.
     */
    private List<ShopRegionsAreaModel> areaList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void initView() {
        // Coordinates are copied once here; requests reuse these copies until the all-area choice
        // reads them again.
        longitude = MyApplication.getLongitude();
        latitude = MyApplication.getLatitude();
        cityId = MyApplication.getCityId();

        StatusBarUtil.setStatusBarMode(this, false, R.color.black);

        // While a refresh runs, the list ignores touches.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80f);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showData clear the list before adding the reply, so
                // the refreshed results replace the old ones.
                page = 1;
                isRefresh = true;
                String keyword = editText.getText().toString();
                getPresenter().getData(page, limit, longitude, latitude, cityId
                        , keyword, sort, 5, region_id);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request is sent; for example, after page 1 a pull-up
                // asks for page 2, and showData appends because page is no longer 1.
                page++;
                isLoad = true;
                String keyword = editText.getText().toString();
                getPresenter().getData(page, limit, longitude, latitude, cityId
                        , keyword, sort, 5,region_id);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemDecoration(this,
                getResources().getColor(R.color.activity_bg_f8), 1, 5));
        searchAdapter = new HomeSearchAdapter(list);
        searchAdapter.setOnGoodsClickListener(this);
        recyclerView.setAdapter(searchAdapter);
        // A row tap opens the shop's details with the shop and business-shop ids. The city and
        // coordinates are read again from MyApplication rather than from the fields, and the
        // coordinates are parsed to floats.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), ShopDetailsActivity.class);
                intent.putExtra("shopId", list.get(position).getId());
                intent.putExtra("businessId", list.get(position).getBusiness_shop().getId());
                intent.putExtra("cityId", MyApplication.getCityId());
                intent.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
                intent.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
                startActivity(intent);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field has text; deleting the last
                // character hides it.
                if (editText.getText().toString().length() < 1) {
                    deleteImage.setVisibility(View.GONE);
                } else {
                    deleteImage.setVisibility(View.VISIBLE);
                }
            }
        });

        cityId = MyApplication.getCityId();

        areaRecycleView.setNestedScrollingEnabled(false);
        areaRecycleView.setHasFixedSize(true);
        // Three region cells per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        areaRecycleView.setLayoutManager(gridManager);
        circlesAdapter = new ShopsBusinessCirclesAdapter(areaList);
        areaRecycleView.setAdapter(circlesAdapter);
        // A pick is ignored if its position is out of range or it repeats the current region.
        // Otherwise it stores the id, resets page to 1, shows the region name in the filter label
        // and switches the panel back to the results list. The new region applies from the next
        // request on.
        circlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= areaList.size())
                    return;
                if (region_id == areaList.get(position).getId())
                    return;

                areaLayout.setVisibility(View.GONE);
                page = 1;
                region_id = areaList.get(position).getId();
                tvAllGoods.setText(areaList.get(position).getName());
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public ShopSearchPresenter onBindPresenter() {
        return new ShopSearchPresenter(this);
    }

    @Override
    public void showData(HomeSearchModel model) {
        // Page 1 marks a new search, a refresh or a region change, so earlier rows are dropped
        // first.
        if (page == 1) {
            list.clear();
        }
        // Any reply closes the region panel.
        areaLayout.setVisibility(View.GONE);
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            refreshLayout.finishLoadMore();
            isLoad = false;
        }
        // The empty state appears only when no rows are held and the reply adds none. For example,
        // on page 3 an empty reply keeps the earlier rows visible and leaves the empty layout
        // hidden.
        if (list.size() <= 0 && (model == null || model.getList() == null || model.getList().size() <= 0)) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A reply without a list keeps the rows already shown.
        if (model != null && model.getList() != null) {
            list.addAll(model.getList());
        }
        // The whole list is redrawn, since one call can both clear and append rows.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAreaData(List<ShopRegionsAreaModel> list) {
        // Areas are replaced as a whole; a null list leaves the grid empty.
        areaList.clear();
        if (list != null) {
            areaList.addAll(list);
        }
        circlesAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.ll_all_goods, R.id.tv_home_search, R.id.tv_search_delete
            , R.id.tv_all_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all_goods:
                // A second tap on the filter row closes the open panel without fetching again.
                if (areaLayout.getVisibility() == View.VISIBLE) {
                    areaLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                // When cityId is -1 no request is made, and the panel shows whatever areaList
                // already holds.
                if (cityId != -1) {
                    getPresenter().getAreaList(cityId);
                }

                areaLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_all_area:
                // The label takes the all-area text, and the panel closes in every case.
                areaLayout.setVisibility(View.GONE);
                tvAllGoods.setText(allAreaText.getText().toString());
                recyclerView.setVisibility(View.VISIBLE);

                // If the filter is already -1, nothing more changes.
                if (region_id == -1)
                    return;

                // The coordinates are read again and page returns to 1; the cleared filter applies
                // from the next request on.
                latitude = MyApplication.getLatitude();
                region_id = -1;
                longitude = MyApplication.getLongitude();
                page = 1;
                break;
            case R.id.tv_home_search:
                // An empty keyword shows a short toast and sends no request.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showShortToast("请输入搜索内容！");
                    return;
                }
                String keyword = editText.getText().toString();
                // A new search always starts at page 1, so showData replaces the old rows.
                page = 1;
                getPresenter().getData(page, limit, longitude, latitude, cityId, keyword, sort, 5,region_id);
                break;
            case R.id.tv_search_delete:
                // Clearing the text also hides this button, through the TextWatcher above.
                editText.setText("");
                break;
        }
    }

    @Override
    public void onGoodsClick(int groupPosition, int goodsPosition) {
        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", list.get(groupPosition).getBusiness_shop_goods().get(goodsPosition).getId());
        intent.putExtra("position", goodsPosition);
        startActivity(intent);
    }
}
