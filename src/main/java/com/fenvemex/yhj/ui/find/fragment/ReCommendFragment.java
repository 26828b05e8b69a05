/*
 * Shows one scene's articles as a two-column staggered list with pull-to-refresh and paging.
 * Refresh, load more and the city broadcast all call FindListPresenter.getData with page, city id
 * cid and scene id sid. The isRefresh and isLoad flags tell showData and showErrorView which kind
 * of request finished, so they can clear or append mDatas and stop the matching refresh-layout
 * animation. A broadcast receiver updates an item's admire value in place and reloads page 1 when
 * the city changes.
 */
package com.fenvemex.yhj.ui.find.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.find.FindGoodsAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.presenter.find.FindListPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.view.find.IFindListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ReCommendFragment extends BaseFragment<FindListPresenter> implements IFindListView, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = ReCommendFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    private ArrayList<FindWaterFallBean.ArticlesBean.DataBean> mDatas = new ArrayList<>();
    private FindGoodsAdapter mAdapter;
    /**
     * isLoad and isRefresh mark a load more or refresh in progress; page is the last page asked
     * for and starts at 1.
     */
    private boolean isLoad;
    private int page = 1;
    private boolean isRefresh;
    private ActionReceiver receiver;
    private int cid;
    private int sid;

    private static final String ARG_SECTION_NUMBER = "section_number";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_commend;
    }

    /**
     * sid is kept in the arguments too, so a fragment re-created by the framework through the
     * no-arg constructor gets it back in initView.
     */
    public ReCommendFragment(int sid) {
        this.sid = sid;
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sid);
        setArguments(args);
    }

    public ReCommendFragment() {
    }

    @Override
    protected void initView() {
        // The city id is read here and then again only on a city-select broadcast.
        cid = MyApplication.getCityId();
        sid = getArguments().getInt(ARG_SECTION_NUMBER);
        // Content is locked while refreshing, so the list cannot be scrolled or tapped while
        // mDatas is about to be replaced.
        srl.setDisableContentWhenRefresh(true);
        srl.setHeaderHeight(80);
        srl.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl.setRefreshFooter(new ClassicsFooter(getActivity()));
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh restarts at page 1, so showData replaces the list instead of
                // appending.
                page = 1;
                getPresenter().getData(page, cid, sid);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                isLoad = true;
                // page advances before the request, and showErrorView steps it back if that page
                // fails. For example, a failed page 3 leaves page at 2.
                page++;
                getPresenter().getData(page, cid, sid);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, updates such as notifyItemChanged redraw without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One slot for each of the two columns.
                int[] firstCompletelyVisibleItemPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPositions);
                //滚动停止且第二项完全可见于顶部时重新分配列
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (firstCompletelyVisibleItemPositions[0] == 1 || firstCompletelyVisibleItemPositions[1] == 1)) {
                    // invalidateSpanAssignments drops each item's cached column and requests a
                    // layout, so items of uneven height are placed again from the top.
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        mAdapter = new FindGoodsAdapter(mDatas);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The first load runs with isRefresh and isLoad both false. showData then clears through
        // the page check and calls notifyDataSetChanged.
        getPresenter().getData(page, cid, sid);

        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.goods.collect");
        IntentFilter filterCity = new IntentFilter("com.fenvemex.yhj.home.city.select");
        receiver = new ActionReceiver();
        // One receiver is registered under both filters, and onReceive tells them apart by action.
        getActivity().registerReceiver(receiver, filter);
        getActivity().registerReceiver(receiver, filterCity);
    }

    @Override
    public FindListPresenter onBindPresenter() {
        return new FindListPresenter(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), BusinessSpecialActivity.class);
        // The position is sent along. The collect broadcast below carries a position and goodId,
        // which are checked against mDatas.
        intent.putExtra("docId", mDatas.get(position).getId());
        intent.putExtra("headUrl", mDatas.get(position).getAuthor_avatar());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void showData(FindWaterFallBean bean) {

        // Both checks can clear the list. A refresh always sets page to 1, and the city broadcast
        // resets page to 1 without setting isRefresh, so the page check covers that case.
        if (isRefresh) {
            mDatas.clear();
            srl.finishRefresh();
            isRefresh = false;
        }
        if (page == 1) {
            mDatas.clear();
        }
        mDatas.addAll(bean.getArticles().getData());
        // When the whole list is empty, the empty layout is shown and the method returns early.
        if (mDatas.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only a non-empty page notifies the adapter. Load more inserts the new page at the end,
        // and any other load refreshes the whole list.
        if (bean.getArticles().getData().size() > 0) {
            if (isLoad) {
                // Worked case: 20 rows are shown and a page of 10 arrives. mDatas then holds 30,
                // so rows 20 to 29 are reported as inserted.
                mAdapter.notifyItemRangeInserted(mDatas.size() - bean.getArticles().getData().size(), bean.getArticles().getData().size());
            } else {
                mAdapter.notifyDataSetChanged();
            }

        }
        if (isLoad) {
            srl.finishLoadMore();
            isLoad = false;
        }

    }

    @Override
    public void showErrorView() {
        if (isLoad) {
            // The page that did not load is asked for again by the next load more.
            page--;
            srl.finishLoadMore();
            isLoad = false;
        } else if (isRefresh) {
            srl.finishRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.goods.collect")) {
                // admire and goodId default to -1 when absent, and the update below happens only
                // when both are present.
                int position = intent.getIntExtra("position", -1);
                String type = intent.getStringExtra("type");
                int goodId = intent.getIntExtra("goodId", -1);
                int admire = intent.getIntExtra("admire", -1);
                if (type.equals("admire")) {
                    if (admire != -1) {
                        // A position past the end of the current list is ignored, as can happen
                        // after a refresh has made the list shorter.
                        if (mDatas.size() <= position) {
                            return;
                        }
                        if (goodId != -1) {
                            // The id match confirms that the row at this position is still the
                            // same article before its admire value is changed.
                            if (mDatas.get(position).getId() == goodId) {
                                mDatas.get(position).getTrait().setAdmire(admire);
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
            } else if (intent.getAction().equals("com.fenvemex.yhj.home.city.select")) {
                // A city change reloads from page 1 with the new city id, and showData's page
                // check then replaces the list.
                page = 1;
                cid = MyApplication.getCityId();

                getPresenter().getData(page, cid, sid);
            }
        }
    }
}
