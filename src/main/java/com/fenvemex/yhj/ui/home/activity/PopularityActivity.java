/*
 * Shows a banner of adverts passed in by intent above a two-column staggered grid of goods, which
 * the presenter fetches page by page in one of three sort orders chosen in a radio group. initView
 * wires the views and listeners and makes the first loadData call. Pull-to-refresh, load-more and
 * a change of sort each reset or move the shared page counter and then call loadData. The
 * presenter answers through showData, which replaces the rows on page 1 and appends them on later
 * pages, or through showErrorData, which steps the page back. Tapping a goods cell opens its
 * detail screen.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.PopularityAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.PopularityModel;
import com.fenvemex.yhj.presenter.home.PopularityPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.NetworkUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IPopularityView;
import com.fenvemex.yhj.wedgit.StaggeredDividerItemDecoration;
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
 * 品质优选
 */
public class PopularityActivity extends BaseActivity<PopularityPresenter> implements IPopularityView {


    /**
     * Shown instead of the grid whenever showData leaves the list with no rows.
     */
    @BindView(R.id.ll_home_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.banner_popularity)
    XBanner xBanner;
    @BindView(R.id.btn_price_descending)
    RadioButton descButton;
    @BindView(R.id.btn_comprehensive_sequencing)
    RadioButton sequencingButton;
    @BindView(R.id.btn_price_ascending)
    RadioButton ascButton;
    @BindView(R.id.rg_sort)
    RadioGroup radioGroup;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.srl_optimization)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;

    private PopularityAdapter adapter;

    /**
     * Replaced in initView by the "list" extra, which may be null; the banner loader reads image
     * URLs from it by position.
     */
    private List<HomePageModel.RotationBean> advertList = new ArrayList<>();

    /**
     * Rows behind the adapter, handed to it by reference through setNewData, so showData changes
     * it in place and item clicks index into it directly.
     */
    private List<PopularityModel> list = new ArrayList<>();

    /**
     * 第几页
     */
    private int page = 1;
    /**
     * 每页显示个数
     */
    private int limit = 20;
    /**
     * 排序类型 1 默认排序 2 默认价格升序 3 默认价格降序
     */
    private int sort = 1;

    /**
     * City and coordinates are read once in initView and sent with every request.
     */
    private int cityId;

    private float longitude;

    private float latitude;

    /**
     * Set by the load-more listener so that loadData gives the page back when offline and closes
     * the footer; loadData clears it again.
     */
    private boolean isLoad;

    /**
     * Set by the refresh listener so that loadData closes the header; loadData clears it again.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        // The caller may pass a "title" extra; when it is absent or empty, the default string is
        // used.
        String title = getIntent().getStringExtra("title");
        // 标题
        if (TextUtils.isEmpty(title)) {
            titleText.setText(getString(R.string.quality_of_the_optimization));
        } else {
            titleText.setText(title);
        }

        //获取广告列表
        advertList = (List<HomePageModel.RotationBean>) getIntent().getSerializableExtra("list");
        cityId = MyApplication.getCityId();
        // Float.parseFloat throws if the stored strings are not numeric, so MyApplication must
        // hold valid coordinates before this screen opens.
        longitude = Float.parseFloat(MyApplication.getLongitude());
        latitude = Float.parseFloat(MyApplication.getLatitude());

        // The loader indexes advertList by position, so it relies on the banner data set below
        // being that same list.
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext).load(advertList.get(position).getImage_xcx())
                        .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg)
                        .into(((ImageView) view));
            }
        });

        // With no adverts the banner gets no data; auto-play is on only when there are at least
        // two, so a single advert stays still.
        if (advertList != null && advertList.size() > 0) {
            xBanner.setAutoPlayAble(advertList.size() > 1);
            xBanner.setBannerData(advertList);
        }
        xBanner.startAutoPlay();

        refreshLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止列表的操作
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getApplicationContext()));
        // A refresh goes back to page 1, which makes showData clear the rows before adding the new
        // ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        // Load-more advances the page before loading; loadData when offline, or showErrorData on
        // failure, steps it back.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isLoad = true;
                loadData();
            }
        });
        // Maps the checked button to sort 1, 2 or 3, highlights that button and greys the other
        // two, then restarts at page 1 so the new order replaces the rows.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_comprehensive_sequencing) {
                    sort = 1;
                    sequencingButton.setTextColor(mContext.getResources().getColor(R.color.text_color_1F1F1F));
                    ascButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                    descButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                } else if (checkedId == R.id.btn_price_ascending) {
                    sort = 2;
                    ascButton.setTextColor(mContext.getResources().getColor(R.color.text_color_1F1F1F));
                    sequencingButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                    descButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                } else if (checkedId == R.id.btn_price_descending) {
                    sort = 3;
                    descButton.setTextColor(mContext.getResources().getColor(R.color.text_color_1F1F1F));
                    ascButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                    sequencingButton.setTextColor(mContext.getResources().getColor(R.color.text_color_999EAB));
                }
                page = 1;
                loadData();
            }
        });

        // If the button is not already checked, this fires the listener above, which sets sort to
        // 1, colours the buttons and loads.
        sequencingButton.setChecked(true);


        adapter = new PopularityAdapter();
        // The adapter gets the same list object that showData fills, so later changes only need
        // notifyDataSetChanged.
        adapter.setNewData(list);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // 设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置分隔线
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 8));

        recyclerView.setAdapter(adapter);

        // The position indexes list directly, so adapter positions must match list positions.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", list.get(position).getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // The first request asks for page 1 with the current sort.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularity;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // When online, it asks the presenter for the current page, size, location, city and sort;
        // the answer arrives later through showData or showErrorData.
        if (NetworkUtil.isConnectInternet(getApplicationContext())) {
            getPresenter().getShopQuality(page, limit, longitude, latitude, cityId, sort);
        } else {
            ToastUtil.showShortToast(getString(R.string.not_network));
            // A load-more gives its page back, so the next one asks for it again.
            if (isLoad) {
                page--;
            }
        }
        // The footer and header close right after the request is sent or skipped, not when the
        // answer arrives; each flag is cleared so that a later call does not close them again.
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
    public PopularityPresenter onBindPresenter() {
        return new PopularityPresenter(this);
    }

    @Override
    public void showData(List<PopularityModel> list) {
        // Page 1 (first load, refresh or new sort) replaces the rows, and later pages append; for
        // example, page 3 adds up to 20 rows after the first 40.
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        // The empty state depends on the whole list, so an empty later page keeps the grid
        // visible.
        if (this.list.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called when a request fails; only the page counter changes, and it never goes below 1.
     */
    @Override
    public void showErrorData() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
