/*
 * Shows a paged list of nearby shops that can be filtered by business circle, with pull-to-refresh
 * and load-more. initView wires the refresh layout, the shop list and the circle grid, sends the
 * first request through the presenter and registers a city-select broadcast receiver. The
 * presenter answers through showData, showErrorData and showAreaData. page, region_id, cityId,
 * longitude, latitude and sort form shared request state that every getData call reads, while
 * isRefresh and isLoad tell the answer handlers which animation to stop. The receiver registered
 * in initView is unregistered in onDestroy.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopsAdapter;
import com.fenvemex.yhj.adapter.shop.ShopsBusinessCirclesAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.shop.ShopPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.my.FollowActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopSearchActivity;
import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.view.shop.IShopView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment<ShopPresenter> implements IShopView, BaseQuickAdapter.OnItemClickListener, ShopsAdapter.GoodsClickListener {

    private static final String TAG = "ShopFragment";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_goods_class)
    TextView tvGoodsClass;
    @BindView(R.id.line_goods_class)
    View lineGoodsClass;
    @BindView(R.id.ll_goods_class)
    LinearLayout llGoodsClass;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.line_all_goods)
    View lineAllGoods;
    @BindView(R.id.ll_all_goods)
    LinearLayout llAllGoods;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.rv_shops)
    RecyclerView rvShops;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.layout_stick_header)
    LinearLayout layoutStickHeader;
    @BindView(R.id.srl_shops)
    SmartRefreshLayout srlShops;
    @BindView(R.id.recycler_view_area)
    RecyclerView areaRecycleView;
    @BindView(R.id.ll_all_area)
    LinearLayout areaLayout;
    @BindView(R.id.tv_all_area)
    TextView allAreaText;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;

    /**
     * 列表
     */
    private List<NearbyBusinnessBean> list = new ArrayList<>();
    /**
     * 商圈列表
     */
    private List<ShopRegionsAreaModel> areaList = new ArrayList<>();
    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 每页条数
     */
    private int limit = 15;
    /**
     * 经度
     */
    private float longitude = 113.76023f;
    /**
     * 纬度
     */
    private float latitude = 23.048883f;

    /**
     * 商圈 id
     **/
    private int region_id = -1;

    /**
     * 排序
     **/
    private String sort = "asc";

    /**
     * 当前城市id
     **/
    private int cityId = -1;

    private ShopsAdapter mShopAdapter;
    private ShopsBusinessCirclesAdapter circlesAdapter;
    /**
     * isRefresh is set by the pull-to-refresh callback and isLoad by the load-more callback. Each
     * is cleared in showData or showErrorData right after the matching animation is finished.
     */
    private boolean isRefresh;
    private boolean isLoad;
    private CitySelectReceiver citySelectReceiver;
    /**
     * Stays -1 until initStickView reads the tab bar's top after a layout pass. addScrollListener
     * then uses it as the sticky header's resting offset.
     */
    private int top = -1;

    /**
     * Running sum of every non-zero vertical scroll delta of the shop list, measured from where
     * the scroll listener was attached.
     */
    private int mScrollY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    public ShopFragment() {
    }

    @Override
    protected void initView() {
        // Overwrites the field defaults with the application's stored coordinates.
        // Float.parseFloat throws if either string is not a number.
        latitude = Float.parseFloat(MyApplication.getLatitude());
        longitude = Float.parseFloat(MyApplication.getLongitude());
        srlShops.setDisableContentWhenRefresh(true);
        srlShops.setHeaderHeight(80);
        srlShops.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlShops.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlShops.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showData clear the old rows before adding the new
                // ones. This request reads the city id from MyApplication rather than the cityId
                // field.
                page = 1;
                isRefresh = true;
                getPresenter().getData(page, limit, longitude, latitude, MyApplication.getCityId(), region_id, sort);
            }
        });
        srlShops.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, showErrorData
                // lowers it again, so a failed request for page 3 leaves page at 2 and the next
                // pull asks for 3 again.
                page++;
                isLoad = true;
                getPresenter().getData(page, limit, longitude, latitude, MyApplication.getCityId(), region_id, sort);
            }
        });
        rvShops.setNestedScrollingEnabled(false);
        rvShops.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvShops.setLayoutManager(manager);
        rvShops.addItemDecoration(new ItemDecoration(getActivity(), getActivity().getResources().getColor(R.color.line_f4f4f4), 1, 1));
        // The adapter gets the same list object that showData later clears and refills in place,
        // then announces with notifyDataSetChanged.
        mShopAdapter = new ShopsAdapter(list);
        rvShops.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(this);
        mShopAdapter.setOnGoodsClickListener(this);

        // 获取当前城市id
        cityId = MyApplication.getCityId();
        // 区域列表
        areaRecycleView.setNestedScrollingEnabled(false);
        areaRecycleView.setHasFixedSize(true);
        // Business circles are laid out four per row.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 4);
        areaRecycleView.setLayoutManager(gridManager);
        circlesAdapter = new ShopsBusinessCirclesAdapter(areaList);
        areaRecycleView.setAdapter(circlesAdapter);
        circlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position that no longer matches areaList, for example
                // after showAreaData has cleared it.
                if (position >= 0 && position < areaList.size()) {
                    //如果点击同一个商圈
                    if (region_id == areaList.get(position).getId()) {
                        return;
                    }
                    areaLayout.setVisibility(View.GONE);
                    circlesAdapter.setChooseValue(areaList.get(position).getName());
                    tvAllGoods.setText(areaList.get(position).getName());
                    region_id = areaList.get(position).getId();
                    // Only page is reset here, not isRefresh or isLoad. showData replaces the list
                    // purely because page == 1.
                    page = 1;
                    getPresenter().getData(page, limit, longitude, latitude, cityId, region_id, sort);
                    rvShops.setVisibility(View.VISIBLE);
                }
            }
        });

        // The first load uses page 1, no circle filter (-1) and the city id read just above.
        getPresenter().getData(page, limit, longitude, latitude, cityId, region_id, sort);

        //初始化广播接收者，监听城市选择
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.city.select");
        citySelectReceiver = new CitySelectReceiver();
        getActivity().registerReceiver(citySelectReceiver, filter);
    }

    /**
     * Waits for a layout pass so that tabBar.getTop() is measured, stores it in top, attaches the
     * scroll listener and then removes itself so this runs once. Builds before JELLY_BEAN only
     * offer the older removal method name.
     */
    private void initStickView(View tabBar) {
        tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                top = tabBar.getTop();
                Log.w("TAG", "----->>>" + top);
                addScrollListener();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tabBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tabBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * The header starts at top and moves up by the total scroll, clamped at 0 so it sticks to the
     * upper edge. For example, with top = 300, a scroll total of 120 places it at 180, and a total
     * of 400 gives -100, which is clamped to 0. Each call adds another listener.
     */
    private void addScrollListener() {
        layoutStickHeader.setTranslationY(top);
        rvShops.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Zero-delta callbacks would not change the offset, so they are skipped.
                if (dy == 0) {
                    return;
                }
                mScrollY = mScrollY + dy;
                Log.w("TAG", "----->>>mScrollY" + mScrollY);
                int translationY = top - mScrollY;
                if (translationY < 0) {
                    translationY = 0;
                }
                layoutStickHeader.setTranslationY(translationY);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
        intent.putExtra("shopId", list.get(position).getId());
        intent.putExtra("businessId", list.get(position).getBusiness_shop().getId());
        intent.putExtra("cityId", cityId);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
    }

    @Override
    public void onGoodsClick(int groupPosition, int goodsPosition) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", list.get(groupPosition).getBusiness_shop_goods().get(goodsPosition).getId());
        intent.putExtra("position", goodsPosition);
        startActivity(intent);
    }
    @Override
    protected void lazyLoadData() {
        LogUtil.e(TAG,"lazyLoadData-->");
    }

    @Override
    public ShopPresenter onBindPresenter() {
        return new ShopPresenter(this);
    }

    @OnClick({R.id.tv_search, R.id.ll_focus, R.id.ll_all_goods, R.id.ll_distance, R.id.tv_all_area,R.id.ll_goods_class,R.id.tv_goods_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, ShopSearchActivity.class));
                break;
            case R.id.ll_focus:
                startActivity(new Intent(mContext, FollowActivity.class));
                break;
            case R.id.ll_all_goods:

                if(areaLayout.getVisibility() == View.VISIBLE){
                    areaLayout.setVisibility(View.GONE);
                    rvShops.setVisibility(View.VISIBLE);
                }else {
                    // 请求商圈数据
                    if (cityId != -1) {
                        getPresenter().getAreaList(cityId);
                    }
                    areaLayout.setVisibility(View.VISIBLE);
                    rvShops.setVisibility(View.GONE);
                }

                break;
            case R.id.ll_distance:
                break;
            case R.id.ll_goods_class:
                break;
            case R.id.tv_all_area:
                areaLayout.setVisibility(View.GONE);
                tvAllGoods.setText(allAreaText.getText().toString());
                rvShops.setVisibility(View.VISIBLE);
                if (region_id == -1) {
                    return;
                }
                region_id = -1;
                latitude = Float.parseFloat(MyApplication.getLatitude());
                longitude = Float.parseFloat(MyApplication.getLongitude());
                page = 1;
                getPresenter().getData(page, limit, longitude, latitude, cityId, region_id, sort);
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(List<NearbyBusinnessBean> mList) {
        if (page == 1) {
            list.clear();
        }
        if (isRefresh) {
            srlShops.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            srlShops.finishLoadMore();
            isLoad = false;
        }
        if (mList != null) {
            list.addAll(mList);
        }
        if (list.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvShops.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvShops.setVisibility(View.VISIBLE);
        }
        mShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorData() {
        // On failure the animations stop and the list stays as it was; a failed load-more takes
        // back its page, so the next one asks for the same page again.
        if (isRefresh) {
            srlShops.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            srlShops.finishLoadMore();
            isLoad = false;
            page--;
        }
    }


    @Override
    public void showAreaData(List<ShopRegionsAreaModel> datas) {
        Log.d("test","区域数据结果："+(datas == null ? 0 : datas.size()));
        areaList.clear();
        if (datas != null) {
            ShopRegionsAreaModel areaModel = new ShopRegionsAreaModel();
            areaModel.setId(0);
            areaModel.setName(getString(R.string.all_business_circles));
            areaList.add(areaModel);
            areaList.addAll(datas);
        }
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
        circlesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        super.onDestroy();
        if (citySelectReceiver != null) {
            getActivity().unregisterReceiver(citySelectReceiver);
        }
    }

    /**
     * 接受到广播，则在这里要处理的业务。
     */
    class CitySelectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // getAction() is compared against the same action string the receiver's IntentFilter
            // was built with.
            if (intent.getAction().equals("com.fenvemex.yhj.home.city.select")) {
                page = 1;
                region_id = -1;
                // 获取当前城市id
                cityId = MyApplication.getCityId();
                tvAllGoods.setText(allAreaText.getText().toString());
                getPresenter().getData(page, limit, longitude, latitude, MyApplication.getCityId(), region_id, sort);
            }

        }
    }

}
