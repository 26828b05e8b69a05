/*
 * Pages through the user's feedback history with pull-to-refresh and load-more. page holds the
 * page last asked for; a refresh resets it to 1 and load-more increments it before asking.
 * onHistroyFeedbackSuccess clears the list only when page is 1, so later pages are appended, and
 * toggles the empty view.
 */
package com.fenvemex.yhj.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.HistroyFeedbackAdapter;
import com.fenvemex.yhj.modle.me.HistroyFeedbackBean;
import com.fenvemex.yhj.presenter.me.HistroyFeedbackPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.view.my.IHistroyFeedbackView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史反馈: the user's feedback with the replies, newest first, a page at a time.
 */
public class HistroyFeedbackActivity extends BaseActivity<HistroyFeedbackPresenter> implements IHistroyFeedbackView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    private List<HistroyFeedbackBean.FeedbacksBean.DataBean> mBeanList = new ArrayList<>();
    private HistroyFeedbackAdapter mAdapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_histroy_feedback;
    }

    @Override
    public HistroyFeedbackPresenter onBindPresenter() {
        return new HistroyFeedbackPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("历史反馈");
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // The presenter's argument is sent as the page.
        smartRefreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            getPresenter().onHistroyFeedback(page);
            // The spinner is stopped as soon as the request is made, not when the data arrives.
            layout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            // Pre-increment, so from page 1 the next request asks for page 2.
            getPresenter().onHistroyFeedback(++page);
            layout.finishLoadMore();
        });
        mAdapter = new HistroyFeedbackAdapter(mContext, mBeanList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Initial load of page 1 once the adapter is attached.
        getPresenter().onHistroyFeedback(page);
    }

    @Override
    public void onHistroyFeedbackSuccess(Object o) {
        List<HistroyFeedbackBean.FeedbacksBean.DataBean> data = ((HistroyFeedbackBean) o).getFeedbacks().getData();
        // Decides by the current page, e.g. a refresh sets page 1 and the reply replaces the rows,
        // while page 3 appends.
        if (page == 1) mBeanList.clear();
        // A null data list adds nothing, and with no rows the empty layout shows.
        if (data != null) mBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(mBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScenesTypeSuccess(Object o) {
    }
}
