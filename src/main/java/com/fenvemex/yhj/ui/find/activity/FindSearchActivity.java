/*
 * Runs a paged search through FindSearchPresenter and shows the results in a two-column staggered
 * grid. A pull to refresh, a load more or the search button sends the current text with a page
 * number, and the presenter answers through showData or showErrorView. The fields page, isRefresh
 * and isLoad are shared between the request side and these callbacks. They decide whether a result
 * replaces or extends the list, which spinner to stop, and whether a failed page is rolled back.
 * Tapping a result opens BusinessSpecialActivity with the item's id and its position.
 */
package com.fenvemex.yhj.ui.find.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.find.FindSearchAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.presenter.find.FindSearchPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.find.IFindSearchView;
import com.fenvemex.yhj.wedgit.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindSearchActivity extends BaseActivity<FindSearchPresenter> implements IFindSearchView {
    @BindView(R.id.tv_search_word)
    EditText editText;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.srl_search)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_delete)
    ImageView deleteImage;
    @BindView(R.id.rv_home_search)
    RecyclerView recyclerView;
    private FindSearchAdapter searchAdapter;
    /**
     * page starts at 1, and limit is the page size sent with each request.
     */
    private int page = 1, limit = 20, businessId;
    /**
     * sort and type are sent unchanged with every request.
     */
    private String sort = "asc";
    private List<FindSearchModel.ListBean> list = new ArrayList<>();
    /**
     * Each flag is set when a gesture starts a request and cleared by whichever callback finishes
     * that gesture's spinner. The search button sets neither flag.
     */
    private boolean isRefresh, isLoad;//是否执行下拉刷新
    private int type = 1;

    @Override
    public void initView() {

        businessId = getIntent().getIntExtra("businessId", -1);
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
        editText.setHint(getString(R.string.search_find));
        // Content ignores touches while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showData clear the list before adding results.
                page = 1;
                isRefresh = true;
                String query = editText.getText().toString();
                getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(), query, sort,
                        type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request. For example, a failed load from page 2
                // asks for 3, and showErrorView then steps page back to 2.
                page++;
                isLoad = true;
                // The query is read again on each load, so editing the text after a search changes
                // what later pages fetch.
                String query = editText.getText().toString();
                getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(), query, sort,
                        type);
            }
        });
        // Two columns, with items laid out top to bottom.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 6));
        searchAdapter = new FindSearchAdapter(list);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BusinessSpecialActivity.class);
                // position indexes list, the same list that searchAdapter displays.
                intent.putExtra("docId", list.get(position).getId());
                intent.putExtra("position", position);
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
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while there is text. Clearing the field hides it
                // again through this callback.
                if (editText.getText().toString().length() < 1) {
                    deleteImage.setVisibility(View.GONE);
                } else {
                    deleteImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public FindSearchPresenter onBindPresenter() {
        return new FindSearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details_search;
    }

    @Override
    public void showData(FindSearchModel model) {
        // The empty view appears when page 1 or the still empty list gets no items, and the
        // spinner stops. Once the list has items, an empty later page changes nothing visible.
        if (list.size() <= 0 || page == 1) {
            if (null == model || null == model.getList() || model.getList().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                // Stops whichever spinner is running. For a load more it also rolls page back.
                showErrorView();
                return;
            }
        }

        // Past the empty check, the result is shown even when a later page is empty, and any
        // spinner is stopped.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            refreshLayout.finishLoadMore();
            isLoad = false;
        }
        // Page 1 replaces the list and later pages add to it. For example, two pages of 20 items
        // give 40 rows.
        if (page == 1) {
            list.clear();
        }
        // A null model can reach this point only when the list already has items and page is above
        // 1. In that case nothing is added.
        if (null != model && null != model.getList()) {
            list.addAll(model.getList());
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        // Called by showData when there are no results, as well as for failed requests.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            // The page that did not load is asked for again by the next load more.
            page--;
            refreshLayout.finishLoadMore();
            isLoad = false;
        }
    }

    @OnClick({R.id.tv_home_search, R.id.iv_back, R.id.tv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                // An empty query only shows a toast. Otherwise a new search starts at page 1.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showShortToast("请输入搜索内容！");
                } else {
                    // Resets page without setting isRefresh, so the results replace the list and
                    // no spinner needs stopping.
                    page = 1;
                    String query = editText.getText().toString();
                    getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(), query, sort,
                            type);
                }
                break;
            case R.id.tv_search_delete:
                // Clears only the text, and the delete icon then hides through the text watcher.
                // The result list stays as it was.
                editText.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
