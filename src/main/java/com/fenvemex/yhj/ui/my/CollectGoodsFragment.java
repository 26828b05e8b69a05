/*
 * Lists collected goods from CollectorPresenter and lets the user tick rows to delete. mBeanList
 * backs the adapter, so every change edits it in place and then showList refreshes the adapter,
 * the empty view and the delete count. The select-all box sets every row's flag, and a row's own
 * tick comes back through checkGroup. Delete sends the chosen ids joined by commas, and
 * onCollectorCancelSuccess then drops those rows locally instead of reloading.
 */
package com.fenvemex.yhj.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.CollectProductFragmentAdapter;
import com.fenvemex.yhj.modle.me.CollectorGoodsBean;
import com.fenvemex.yhj.presenter.me.CollectorPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.view.my.ICollectorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods tab of CollectActivity: the collected goods, with an edit mode for deleting several at once.
 * The rows' choosed flags are the selection.
 */
public class CollectGoodsFragment extends BaseFragment<CollectorPresenter> implements ICollectorView, CollectProductFragmentAdapter.CheckInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.checkbox_goods_select)
    CheckBox checkBox;
    @BindView(R.id.btn_delete)
    Button deleteButton;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.collect_smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter at construction and afterwards only changed in place, each change
     * followed by notifyDataSetChanged in showList.
     */
    private List<CollectorGoodsBean.ListBean.DataBean> mBeanList = new ArrayList<>();
    private CollectProductFragmentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    public CollectorPresenter onBindPresenter() {
        return new CollectorPresenter(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setEnableLoadMore(false);
        // finishRefresh is called at once, so the header closes before the reload answers; the
        // list itself updates later in onCollectorSuccess.
        refreshLayout.setOnRefreshListener(layout -> {
            getPresenter().onCollector("goods");
            layout.finishRefresh();
        });
        mAdapter = new CollectProductFragmentAdapter(mBeanList);
        mAdapter.setCheckInterface(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode a row tap does not open the detail page.
            if (deleteLayout.getVisibility() == View.VISIBLE) return;
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", mBeanList.get(position).getGoods_id());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Any type other than "article" lists collected goods.
        getPresenter().onCollector("goods");
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onCollectorSuccess(Object obj) {
        // Replaces the whole list; a null data list leaves it empty, which shows the empty view.
        List<CollectorGoodsBean.ListBean.DataBean> data = ((CollectorGoodsBean) obj).getList().getData();
        mBeanList.clear();
        if (data != null) mBeanList.addAll(data);
        showList();
    }

    @Override
    public void onCollectorCancelSuccess(String msg) {
        // Removes the rows that are ticked when the answer arrives, then unticks select-all since
        // no chosen row is left.
        mBeanList.removeAll(chosen());
        checkBox.setChecked(false);
        showList();
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The empty view and the list are never visible together.
        emptyLayout.setVisibility(mBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(mBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        // The count is passed as text into the R.string.delete format, for example 3 ticked rows
        // give "3".
        deleteButton.setText(String.format(getString(R.string.delete), "" + chosen().size()));
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Select-all mirrors whether every row is ticked; with an empty list 0 equals 0, so it
        // ends up checked.
        checkBox.setChecked(chosen().size() == mBeanList.size());
        deleteButton.setText(String.format(getString(R.string.delete), "" + chosen().size()));
    }

    @OnClick({R.id.checkbox_goods_select, R.id.btn_delete})
    public void onViewClicked(View view) {
        // By the time the click is handled, the CheckBox has already toggled itself, so its new
        // state is copied to every row.
        if (view.getId() == R.id.checkbox_goods_select) {
            for (CollectorGoodsBean.ListBean.DataBean data : mBeanList) {
                data.setChoosed(checkBox.isChecked());
            }
            showList();
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (CollectorGoodsBean.ListBean.DataBean data : chosen()) {
            // Joins ids with commas, for example ids 12 and 15 give "12,15"; with nothing ticked
            // no request is sent.
            ids.append(ids.length() > 0 ? "," : "").append(data.getId());
        }
        if (ids.length() > 0) getPresenter().cancelCollect(ids.toString());
    }

    /**
     * Switches edit mode; leaving it clears the selection. CollectActivity may call this before
     * the views exist.
     */
    public void showDeleteLayout(boolean isShow) {
        // The flags are cleared even before the views are bound, so the selection resets either
        // way.
        for (CollectorGoodsBean.ListBean.DataBean data : mBeanList) {
            data.setChoosed(false);
        }
        if (deleteLayout == null) return;
        deleteLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        checkBox.setChecked(false);
        showList();
        mAdapter.isShow(isShow);
    }

    /**
     * Builds a new list on each call by scanning mBeanList for choosed rows, so it always reflects
     * the current flags.
     */
    private List<CollectorGoodsBean.ListBean.DataBean> chosen() {
        List<CollectorGoodsBean.ListBean.DataBean> list = new ArrayList<>();
        for (CollectorGoodsBean.ListBean.DataBean data : mBeanList) {
            if (data.isChoosed()) list.add(data);
        }
        return list;
    }
}
