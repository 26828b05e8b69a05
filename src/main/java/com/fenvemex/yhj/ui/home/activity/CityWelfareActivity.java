/*
 * Shows a paged list of city welfare entries under an ad banner, with a grid for filtering by
 * business area. initView reads the title, city, coordinates and banner data from the intent and
 * app, wires refresh, load-more, item, banner and area clicks, then calls loadData. loadData asks
 * CityWelfarePresenter for one page using the shared page, limit, coordinates, cityId, areaId and
 * sort. Results come back through the ICityWelfareView methods: showData replaces or appends rows,
 * showAreaData fills the area grid, showErrorData rolls the page back, and receiveCouponsSuccess
 * marks a claimed coupon. The flags isLoad and isRefresh record which gesture is pending, so its
 * indicator can be stopped.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.CityWelfareAdapter;
import com.fenvemex.yhj.adapter.shop.ShopsBusinessCirclesAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.CityWelfareModel;
import com.fenvemex.yhj.modle.home.ReceiveCouponsModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.home.CityWelfarePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.NetworkUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.ICityWelfareView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class CityWelfareActivity extends BaseActivity<CityWelfarePresenter> implements ICityWelfareView {
    private final static String TAG = CityWelfareActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Arrow icon that switches between down and up as the area grid closes and opens.
     */
    @BindView(R.id.iv_welfare_all_area) // 全部按钮
            ImageView areaImage;
    @BindView(R.id.tv_welfare_all_area)
    TextView areaText;
    @BindView(R.id.rv_welfare_area)
    RecyclerView areaRecyclerView;
    @BindView(R.id.banner_welfare)
    XBanner xBanner;
    @BindView(R.id.refresh_layout_welfare)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_home_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_not_data_content)
    TextView notDataText;  // 空数据提示
    @BindView(R.id.cv_familiarRecyclerView)
    FamiliarRecyclerView recyclerView;
    @BindView(R.id.tv_goods_class)
    TextView tvGoodsClass;
    @BindView(R.id.line_goods_class)
    View lineGoodsClass;

    private ShopsBusinessCirclesAdapter circlesAdapter;
    private CityWelfareAdapter adapter;
    /**
     * Backs the area grid. Once loaded, index 0 holds the synthetic "all" entry with id 0.
     */
    private List<ShopRegionsAreaModel> areaList = new ArrayList<>();
    /**
     * The rows shown by the welfare adapter. Item clicks and coupon updates index into it by
     * adapter position.
     */
    private List<CityWelfareModel> list = new ArrayList<>();
    private List<HomePageModel.RotationBean> advertList = new ArrayList<>(); // 广告位数据
    private int cityId;
    /**
     * Area filter sent with each request. It starts at 0, which is the same id as the "all" entry.
     */
    private int areaId;
    /**
     * page is 1-based. limit is the page size and also the test for the last page. sort is never
     * changed here.
     */
    private int page = 1, limit = 20, sort = 1;
    private float longitude, latitude;
    /**
     * Set by the load-more or refresh gesture, and cleared by whichever of loadData or showData
     * stops that indicator first.
     */
    private boolean isLoad, isRefresh;
    /**
     * Row of the most recent coupon claim, read back by receiveCouponsSuccess.
     */
    private int updatePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_welare;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default city welfare string.
        if (TextUtils.isEmpty(title)) tvTitle.setText(getString(R.string.city_welfare));
        else tvTitle.setText(title);

        cityId = MyApplication.getCityId();
        // Coordinates are kept as strings in the application and parsed here; they are forwarded
        // to each request and to the shop details screen.
        longitude = Float.parseFloat(MyApplication.getLongitude());
        latitude = Float.parseFloat(MyApplication.getLatitude());
        // May be null when the intent carries no list; the banner data is only set when the list
        // is non-empty.
        advertList = (List<HomePageModel.RotationBean>) getIntent().getSerializableExtra("list");

        AppUtils.setStatusBarColor(Color.BLACK, this);
        refreshLayout.setHeaderHeight(80f);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // 刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                loadData();
            }
        });
        // 加载事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. It is taken back if there is no network
                // or the request fails.
                page++;
                isLoad = true;
                loadData();
            }
        });
        adapter = new CityWelfareAdapter(CityWelfareActivity.this);
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        // Item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), ShopDetailsActivity.class);
                intent.putExtra("shopId", list.get(position).getId());
                // The business id comes from the row's nested business_shop object, alongside the
                // row's own shop id.
                intent.putExtra("businessId", list.get(position).getBusiness_shop().getId());
                intent.putExtra("cityId", cityId);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivity(intent);
            }
        });
        // 广告的点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), AdvertActivity.class);
                // The banner position indexes advertList directly, the same list that was given to
                // the banner.
                intent.putExtra("url", advertList.get(position).getUrl());
                intent.putExtra("title", tvTitle.getText().toString());
                startActivity(intent);
            }
        });
        // 设置广告图片显示
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext)
                        .load(advertList.get(position).getImage_xcx()).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg)
                        .into((ImageView) view);
            }
        });
        // 设置广告轮播数据
        if (advertList != null && advertList.size() > 0) {
            // 超过一张广告则允许广告轮播
            xBanner.setAutoPlayAble(advertList.size() > 1);
            // With exactly one ad, auto play is switched off, so the single image stays still.
            xBanner.setBannerData(advertList);
        }
        xBanner.startAutoPlay();
        // 商圈区域的RecyclerView
        areaRecyclerView.setNestedScrollingEnabled(false);
        areaRecyclerView.setHasFixedSize(true);
        // Four columns, so ten areas plus the "all" entry make three rows.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        areaRecyclerView.setLayoutManager(manager);
        circlesAdapter = new ShopsBusinessCirclesAdapter(areaList);
        areaRecyclerView.setAdapter(circlesAdapter);
        // 商圈区域点击事件
        circlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the current area list.
                if (position < 0 || position >= areaList.size()) return;
                areaRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                areaImage.setImageResource(R.mipmap.ic_popularity_black_down);
                // 相同的值不做处理
                if (areaId == areaList.get(position).getId()) return;
                circlesAdapter.setChooseValue(areaList.get(position).getName());
                areaText.setText(areaList.get(position).getName());
                areaId = areaList.get(position).getId();
                // A new area restarts paging, so showData replaces the list instead of appending
                // to it.
                page = 1;
                loadData();
            }
        });
        notDataText.setText(getString(R.string.city_welfare_not_data));
        loadData();
    }

    /**
     * 获取数据
     */
    public void loadData() {
        // Without a network no request is sent, and a load-more gives its page back. The finish
        // calls below still stop any running header or footer.
        if (NetworkUtil.isConnectInternet(getApplicationContext())) {
            getPresenter().getData(page, limit, longitude, latitude, cityId, areaId, sort);
        } else {
            ToastUtil.showShortToast(getString(R.string.not_network));
            // Only a load-more undoes its increment here; a refresh already set the page to 1.
            if (isLoad) page--;
        }
        // Both indicators are stopped right after dispatch, so a spinner is never left running
        // even when no request was sent.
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
    public CityWelfarePresenter onBindPresenter() {
        return new CityWelfarePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_goods_class, R.id.ll_all_goods, R.id.tv_distance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:   // 返回按钮
                // Only the back button and the all-areas toggle act; the other bound ids fall
                // through to default.
                finish();
                break;
            case R.id.ll_all_goods:
                // 展开或收起商圈区域列表
                if (areaRecyclerView.getVisibility() == View.VISIBLE) {
                    areaImage.setImageResource(R.mipmap.ic_popularity_black_down);
                    areaRecyclerView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Re-requests the areas each time the grid opens. A cityId of -1 skips the
                    // request and shows whatever areaList already holds.
                    if (cityId != -1) getPresenter().getAreaList(cityId);
                    areaImage.setImageResource(R.mipmap.ic_popularity_up);
                    areaRecyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(List<CityWelfareModel> list) {
        // On page 1 the old rows are dropped even if the response is empty, which then shows the
        // empty layout.
        if (page == 1) { // 第一页先清空
            this.list.clear();
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh();
            }
        }
        // A null or empty page adds nothing, but the load-more footer is still stopped and the
        // list redrawn.
        if (null != list && list.size() > 0) {
            this.list.addAll(list);
        }
        if (isLoad) {
            isLoad = false;
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
        // The empty layout depends on the accumulated rows, not on the latest page.
        if (this.list.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // Compares the latest page, not the accumulated total. With limit 20, pages of 20 then 5
        // turn load-more off after the second page.
        if (null == list || list.size() < limit) refreshLayout.setEnableLoadMore(false);
        else refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showAreaData(List<ShopRegionsAreaModel> list) {
        areaList.clear();
        // A null response leaves the grid empty, without the "all" entry.
        if (null != list) {
            // The synthetic entry uses id 0, so selecting it sends areaId 0, the same as the
            // starting filter.
            ShopRegionsAreaModel shopRegionsAreaModel = new ShopRegionsAreaModel();
            shopRegionsAreaModel.setId(0);
            shopRegionsAreaModel.setName(getString(R.string.all_business_circles));
            areaList.add(shopRegionsAreaModel);
            areaList.addAll(list);
        }
        // Hides the empty layout so it does not show under the opened area grid.
        if (emptyLayout.getVisibility() == View.VISIBLE) emptyLayout.setVisibility(View.GONE);
        circlesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorData() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) page--;
    }

    @Override
    public void receiveCouponsSuccess(ReceiveCouponsModel model) {
        // 更换领取状态
        if (updatePosition >= 0 && updatePosition < list.size()) {
            list.get(updatePosition).getBusiness_shop_coupons().setIs_receive(1);
            int receiveCount = list.get(updatePosition).getBusiness_shop_coupons().getReceive_count();
            // Moves one coupon from surplus to received; for example, received 5 and surplus 10
            // become 6 and 9.
            list.get(updatePosition).getBusiness_shop_coupons().setReceive_count(receiveCount + 1);
            int surplusCount = list.get(updatePosition).getBusiness_shop_coupons().getSurplus_count();
            list.get(updatePosition).getBusiness_shop_coupons().setSurplus_count(surplusCount - 1);
            // The claimed code, which the row's "to use" tap opens.
            CityWelfareModel.BusinessShopCouponsBean.MemberCouponInfoBean info = new CityWelfareModel.BusinessShopCouponsBean.MemberCouponInfoBean();
            info.setNumber(model.getNumber());
            info.setExpire_time(model.getExpire_time());
            list.get(updatePosition).getBusiness_shop_coupons().setMember_coupon_info(info);
            // Redraws only the changed row.
            adapter.notifyItemChanged(updatePosition);
        }
        // The coupon details screen opens on every success, even when the row was out of range and
        // was not updated.
        Intent intent = new Intent(mContext, CouponDetailsActivity.class);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupons(int businessCouponId, int position) {
        // The row position is stored for receiveCouponsSuccess. If another claim is made before
        // the first response arrives, both responses will update the later row.
        getPresenter().receiveCoupons(businessCouponId);
        updatePosition = position;
    }
}
