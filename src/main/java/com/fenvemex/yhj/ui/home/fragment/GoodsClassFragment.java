/*
 * Shows a two-column staggered grid of goods for one category, loaded page by page through
 * GoodsClassDetailPresenter and delivered back through showData. Every request shares one set of
 * fields: sort, page, brand_id, the price bounds and the coordinates. The refresh header, the
 * load-more footer, the sort popup and the filter popup each change some of those fields and then
 * call getData with all of them. showData clears goodsList only when page is 1, so any caller that
 * starts a new list must reset page first. A broadcast receiver, registered in initView and
 * removed in onDestroy, adjusts the collect counts of rows already shown.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.GoodsListAdapter;
import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.presenter.home.GoodsClassDetailPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.view.home.GoodsClassDetailView;
import com.fenvemex.yhj.wedgit.GoodsSelectPopupWindow;
import com.fenvemex.yhj.wedgit.SortPopupWindow;
import com.fenvemex.yhj.wedgit.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassFragment extends BaseFragment<GoodsClassDetailPresenter> implements GoodsClassDetailView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_class;
    }

    /**
     * Left empty: the first request is sent from initView through initData instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    /**
     * Registered on the host activity in initView and unregistered in onDestroy, then set to null
     * so a second onDestroy skips the unregister.
     */
    private CollectReceiver receiver;
    private GoodsSelectPopupWindow selectPopupWindow;
    private SortPopupWindow sortPopupWindow;
    private ArrayAdapter<String> adapter;

    private GoodsListAdapter mAdapter;
    private int sort = 1;//排序规则1,综合排序;2,价格升序;3,价格降序;4,附近好物
    private int page = 1;
    private boolean isRefresh, isLoad;
    /**
     * Backing list for mAdapter and the index space for both item clicks and CollectReceiver
     * positions; showData clears it for page 1 and appends to it for later pages.
     */
    private List<GoodsListModel.GoodsBean.DataBean> goodsList = new ArrayList<>();
    /**
     * Category ids and city id sent with every request; they stay 0 when the no-argument
     * constructor is used.
     */
    private int pid, id, cityId;
    private String name;
    /**
     * Filter values start empty and are replaced only by the filter popup's callback; refresh and
     * load-more resend whatever is current.
     */
    private String brand_id = "";
    private String price_min = "";
    private String price_max = "";
    /**
     * Turned into strings by concatenation on each request, e.g. 113.25 becomes "113.25", and
     * passed to getData longitude first.
     */
    private double currentLat, currentLng;

    /**
     * The lint suppression allows this argument constructor on a fragment; the parameters take
     * longitude before latitude.
     */
    @SuppressLint("ValidFragment")
    public GoodsClassFragment(int pid, int id, String name, int cityId, double currentLng, double currentLat) {
        this.currentLat = currentLat;
        this.currentLng = currentLng;
        this.cityId = cityId;
        this.pid = pid;
        this.id = id;
        this.name = name;
    }

    /**
     * Needed because Android recreates fragments through a no-argument constructor; such an
     * instance keeps pid, id and cityId at 0 and the coordinates at 0.0.
     */
    public GoodsClassFragment() {
    }

    @Override
    protected void initView() {

        mAdapter = new GoodsListAdapter();
        // Content is disabled while refreshing, so rows can't be tapped during the reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes showData clear goodsList rather than append to it.
                isRefresh = true;
                page = 1;
                getPresenter().getData(id, pid, "", sort, cityId, page, brand_id, price_min, price_max, currentLng + "", currentLat + "");
                // finishRefresh is called right after the request is sent, not when showData runs,
                // so the header closes without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so the first load-more asks for page 2, and
                // showData appends because page is no longer 1.
                page++;
                isLoad = true;
                getPresenter().getData(id, pid, "", sort, cityId, page, brand_id, price_min, price_max, currentLng + "", currentLat + "");
                refreshLayout.finishLoadMore();
            }
        });
        // Two columns scrolling vertically, with cells of uneven height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_goods_list.setLayoutManager(manager);
        rv_goods_list.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 5));
        rv_goods_list.setAdapter(mAdapter);
        // initData runs after the adapter is attached, so the presenter's first response has an
        // adapter to fill.
        initData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // i indexes goodsList, the list passed to the adapter in showData. The position is
                // sent with the goods id so a "com.fenvemex.yhj.home.special" broadcast can return
                // both to CollectReceiver.
                intent.putExtra("goodsId", goodsList.get(i).getId());
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
        // The same action string is checked again in CollectReceiver.onReceive.
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.special");
        receiver = new CollectReceiver();
        getActivity().registerReceiver(receiver, filter);
    }

    private void initData() {
        // Resets page, sort and the sort label together, so the first list uses the default
        // ordering.
        page = 1;
        sort = 1;
        mTvSort.setText("综合排序");
        getPresenter().getData(id, pid, "", sort, cityId, page, brand_id, price_min, price_max, currentLng + "", currentLat + "");
    }

    @OnClick({R.id.tv_sort, R.id.tv_select})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_select:
                if (selectPopupWindow == null) {
                    selectPopupWindow = new GoodsSelectPopupWindow(getContext());
                }
                // A second tap on the same label closes the popup instead of opening it again.
                if (selectPopupWindow.isShowing())
                    selectPopupWindow.dismiss();
                else
                    selectPopupWindow.showAsDropDown(v);
                // The listener is set anew on every tap and replaces the previous one; the popup
                // object itself is created once and reused.
                selectPopupWindow.setOnClickListener(new GoodsSelectPopupWindow.MyDataOnClickListener() {
                    @Override
                    public void onDataClick(List<City> list, String min, String max) {
                        selectPopupWindow.dismiss();
                        brand_id = "";
                        // Each city id is put in front of the text built so far, so ids 3 then 7
                        // give "7,3,"; an empty list leaves brand_id empty.
                        for (City city : list) {

                            brand_id = city.getId() + "," + brand_id;

                        }
                        price_min = min;
                        price_max = max;
                        // A new filter restarts from page 1 with the default sort, so showData
                        // replaces the list and the sort label is reset to match.
                        page = 1;
                        sort = 1;
                        mTvSort.setText("综合排序");
                        getPresenter().getData(id, pid, "", sort, cityId, page, brand_id, price_min, price_max, currentLng + "", currentLat + "");
                    }
                });
                break;
            case R.id.tv_sort:
                if (sortPopupWindow == null) {
                    sortPopupWindow = new SortPopupWindow(getContext());
                }
                if (sortPopupWindow.isShowing())
                    sortPopupWindow.dismiss();
                else
                    sortPopupWindow.showAsDropDown(v);
                sortPopupWindow.setOnClickListener(new SortPopupWindow.MyOnClickListener() {
                    @Override
                    public void onClick(int sortType) {
                        // A sortType other than 1 to 4 leaves sort and its label unchanged, but
                        // the reload below still runs from page 1.
                        switch (sortType) {
                            case 1:
                                sort = 1;
                                mTvSort.setText("综合排序");
                                break;
                            case 2:
                                sort = 2;
                                mTvSort.setText("价格升序");
                                break;
                            case 3:
                                sort = 3;
                                mTvSort.setText("价格降序");
                                break;
                            case 4:
                                sort = 4;
                                mTvSort.setText("附近好物");
                                break;
                        }
                        page = 1;
                        getPresenter().getData(id, pid, "", sort, cityId, page, brand_id, price_min, price_max, currentLng + "", currentLat + "");
                        if (sortPopupWindow.isShowing()) {
                            sortPopupWindow.dismiss();
                        }

                    }
                });
                break;
        }
    }

    @Override
    public GoodsClassDetailPresenter onBindPresenter() {
        return new GoodsClassDetailPresenter(this);
    }

    @Override
    public void showData(GoodsListModel goodsListModel) {
        // page decides replace versus append: page 1 comes from initData, refresh, sort or filter;
        // higher pages come only from load-more.
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(goodsListModel.getGoods().getData());

        // The empty layout is shown only when the combined list is empty, so an empty later page
        // keeps earlier rows visible, while an empty page 1 hides the grid.
        if (goodsList != null && goodsList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            rv_goods_list.setVisibility(View.VISIBLE);
            mAdapter.setNewData(goodsList);
            mAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            rv_goods_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on getActivity(), so it is unregistered on the same
        // activity.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Keeps the grid's collect counts in step with changes made elsewhere, without reloading the
     * list.
     */
    class CollectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.special")) {
                // Both extras default to -1, so a broadcast missing either one is ignored; the id
                // is read from the "goodId" extra.
                int position = intent.getIntExtra("position", -1);
                int goodId = intent.getIntExtra("goodId", -1);
                // The bounds check stops a stale position from indexing past the list, e.g. after
                // a refresh shortened it; the id comparison then confirms the row at that position
                // is still the same goods.
                if (position >= 0 && goodsList.size() > position && goodId != -1)
                    if (goodId == goodsList.get(position).getId()) {
                        // isCancel true lowers the count by one, otherwise it rises by one; only
                        // that one row is redrawn.
                        if (intent.getBooleanExtra("isCancel", false)) {
                            goodsList.get(position).setCollect_count(goodsList.get(position).getCollect_count() - 1);
                        } else {
                            goodsList.get(position).setCollect_count(goodsList.get(position).getCollect_count() + 1);
                        }
                        mAdapter.notifyItemChanged(position);
                    }
            }
        }
    }
}
