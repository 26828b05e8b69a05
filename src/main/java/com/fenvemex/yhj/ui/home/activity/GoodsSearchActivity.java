/*
 * Searches goods by the typed text and shows the results in a two-column staggered grid, with
 * pull-to-refresh and load-more paging. Every fetch goes through the presenter's getData with the
 * page, a limit of 20, the location and city from MyApplication, typeId, the query, sort "desc"
 * and type. Results come back through showData. Before each request the listeners set flags and
 * the shared page number. showData reads them to decide which spinner to stop and whether to
 * replace or extend the list. Tapping a result opens GoodsDetailActivity.
 */
package com.fenvemex.yhj.ui.home.activity;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.GoodsSearchListAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.presenter.home.GoodsSearchPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IGoodsSearchView;
import com.fenvemex.yhj.wedgit.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity<GoodsSearchPresenter> implements IGoodsSearchView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search_word)
    EditText editText;
    @BindView(R.id.tv_home_search)
    TextView searchText;
    @BindView(R.id.rv_home_search)
    RecyclerView recyclerView;
    @BindView(R.id.ll_history)
    LinearLayout historyLayout;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_search_delete)
    ImageView deleteImage;
    @BindView(R.id.iv_history_delete)
    ImageView historyDeleteImage;
    @BindView(R.id.srl_search)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. The refresh listener and the search button reset it to 1, and
     * load-more increments it. showData treats page 1 as "replace the list".
     */
    private int page=1;
    private  int limit=20;
    /**
     * Both come from the starting intent and are -1 when the extra is absent. They are passed
     * unchanged to every request.
     */
    private  int type;
    private  int typeId;
    /**
     * isRefresh and isLoad are each set by their listener just before a request. showData clears
     * each one after finishing the matching animation. The search button sets neither flag.
     */
    private boolean isRefresh;
    private boolean isLoad;
    private String sort="desc";
    private GoodsSearchListAdapter searchAdapter;
    /**
     * The adapter is built over this list, and the item click handler indexes into it. showData
     * changes it and then notifies the adapter.
     */
    private List<GoodsSerachModel.ListBean> list=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        type=getIntent().getIntExtra("type",-1);
        typeId=getIntent().getIntExtra("typeId",-1);
        StatusBarUtil.setStatusBarMode(this,false,R.color.black);
        editText.setHint(getString(R.string.search_goods));
        // Content ignores touches while a refresh runs, so the list is not scrolled or tapped
        // while it is about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                isRefresh=true;
                // Refresh reuses whatever text is in the box, even empty, unlike the search
                // button, which rejects empty input.
                String search = editText.getText().toString();
                getPresenter().getData(page,limit,MyApplication.getLongitude(),MyApplication.getLatitude(),typeId,MyApplication.getCityId(),search,sort,type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the response arrives. For example, with pages 1 and 2
                // shown, load-more requests page 3 with limit 20.
                page++;
                isLoad=true;
                String search = editText.getText().toString();
                getPresenter().getData(page,limit,MyApplication.getLongitude(),MyApplication.getLatitude(),typeId,MyApplication.getCityId(),search,sort,type);
            }
        });
        // Two columns that scroll vertically. Items of different heights stack independently in
        // each column.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 6);
        recyclerView.addItemDecoration(decoration);
        searchAdapter = new GoodsSearchListAdapter(list);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GoodsSearchActivity.this, GoodsDetailActivity.class);
                // The adapter position indexes list directly, so list and adapter must stay in
                // step. Both goodsId and position go to the detail screen.
                intent.putExtra("goodsId",list.get(position).getId());
                intent.putExtra("position",position);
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
                // The delete button shows only while the box holds at least one character.
                // Clearing the text hides it again.
                int length = editText.getText().toString().length();
                if (length<1){
                    deleteImage.setVisibility(View.GONE);
                }else {
                    deleteImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Creates the presenter, with this activity as its view. The listeners and the search button
     * call its getData, and it answers through showData.
     */
    @Override
    public GoodsSearchPresenter onBindPresenter() {
        return new GoodsSearchPresenter(this);
    }

    @Override
    public void showData(GoodsSerachModel model) {
        // Only the animation matching the request in flight is stopped. A search-button request
        // finishes neither.
        if (isRefresh){
            refreshLayout.finishRefresh();
            isRefresh=false;
        }
        if (isLoad){
            refreshLayout.finishLoadMore();
            isLoad=false;
        }
        // The empty state appears when a first page, or any page while nothing is on screen,
        // comes back with no items. An empty later page keeps the current results.
        if ((list.size()<=0||page==1)&&(model==null||model.getList()==null||model.getList().size()<=0)){
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // On page 1 the old results are dropped first. On a later page they are kept: 40 items
            // shown plus 20 new gives 60.
            if (page==1){
                list.clear();
            }
            // This branch can also be reached with a null model, when items are shown and page is
            // above 1. The guard leaves the list unchanged in that case.
            if (model!=null&&model.getList()!=null){
                list.addAll(model.getList());
            }
            searchAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_home_search, R.id.tv_search_delete,R.id.iv_history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home_search:
                //搜索
                if (TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtil.showShortToast("请输入搜索内容！");
                    return;
                }
                String search = editText.getText().toString();
                // A new search starts again at page 1, so showData replaces the current results
                // instead of appending.
                page=1;
                getPresenter().getData(page,limit,MyApplication.getLongitude(),MyApplication.getLatitude(),typeId,MyApplication.getCityId(),search,sort,type);
                break;
            case R.id.tv_search_delete:
                // Clearing the text fires afterTextChanged, which hides this delete button.
                editText.setText("");
                break;
        }
    }
}
