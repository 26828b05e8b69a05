/*
 * Shows a paged list of comments for the document id passed in the launching intent, with
 * pull-to-refresh and load-more. initView sets up the refresh listeners and an adapter over
 * commentList, then loadData asks the presenter for page 1. Each page arrives in
 * commentListSuccess, which stops whichever spinner the isRefresh or isLoad flag marks, replaces
 * the list on page 1 and appends later pages. articleCommentSuccess flips one comment's like state
 * and like count locally, then broadcasts its id.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.ArticleAllCommentAdapter;
import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.presenter.home.HomeTextDetailsPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.view.home.ITextDetailsView;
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
 * 文章详情：所有评论
 */

public class AllCommentActivity extends BaseActivity<HomeTextDetailsPresenter> implements ITextDetailsView {

    /**
     * The page index starts at 1. Pull-to-refresh resets it to 1 and load-more raises it before
     * each request.
     */
    private int currentPage = 1;
    private ArticleAllCommentAdapter commentAdapter;
    /**
     * Holds the most recent page response; load-more reads its per-page size and total to decide
     * whether another page exists.
     */
    private AllCommentModel commentModel;
    private List<AllCommentModel.TextCommentsModel> commentList = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_home_all_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_not_data)
    View mEmptyView;
    @BindView(R.id.refresh_comment)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_home_all_comment)
    RelativeLayout relativeLayout;
    /**
     * This is -1 when the intent has no "docId". In that case nothing is fetched and
     * pull-to-refresh stops at once.
     */
    private int docId;
    /**
     * isRefresh and isLoad record which kind of request is in flight, so commentListSuccess stops
     * only the matching header or footer.
     */
    private boolean isRefresh;
    private boolean isLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.home_all_comment_layout;
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        tvTitle.setText(getString(R.string.all_evaluation));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The list cannot be touched while a refresh runs, so it cannot be scrolled or tapped
        // while its contents are about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        /**
         * 上下拉刷新监听
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //进行下拉刷新的同时，请求后台最新的数据
                if (docId != -1) {
                    // The flag is set before the request so that the response closes the refresh
                    // header.
                    isRefresh = true;
                    currentPage = 1;
                    //下拉刷新操作，每次都从第一页开始返回数据
                    getPresenter().getCommentList(docId, currentPage);
                } else {
                    // Without a document id there is nothing to fetch, so the header is closed
                    // here; otherwise it would keep spinning.
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /**
                 * PageSize * currentPage < Total  如果乘积小于总数 那么就还有数据
                 */
                if (null != commentModel && ((commentModel.getPer_page() * currentPage) < commentModel.getTotal())) {
                    //寻找更多，就是在原来的item 条数上再增加一页
                    currentPage += 1;//将请求页数加1，获取更多数据
                    // This branch runs only when per_page × currentPage < total. For example, with
                    // 10 per page on page 2 and a total of 25, 20 < 25, so page 3 is requested;
                    // with a total of 20 the footer is simply closed.
                    isLoad = true;
                    getPresenter().getCommentList(docId, currentPage);
                } else {
                    // This also covers the time before the first response, when commentModel is
                    // still null.
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // The adapter shares the commentList instance, so each clear or addAll on it needs a
        // notify call afterwards.
        commentAdapter = new ArticleAllCommentAdapter(commentList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDecoration(this, getResources().getColor(R.color.activity_bg_f8), 1, 1));
        mRecyclerView.setAdapter(commentAdapter);
        loadData();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    public void loadData() {
        // When the intent has no docId the default is -1, and then no request is made.
        docId = getIntent().getIntExtra("docId", -1);
        if (docId != -1)
            getPresenter().getCommentList(docId, currentPage);
    }

    /**
     * Asks the presenter to toggle the like on comment id only when the user is logged in;
     * otherwise it does nothing.
     */
    public void loadCommentArticle(int id) {
        if (AppUtils.isLogin(this)) {
            getPresenter().detailsCommentArticle(id);
        }
    }

    @Override
    public HomeTextDetailsPresenter onBindPresenter() {
        return new HomeTextDetailsPresenter(this);
    }

    @Override
    public void addCommentSuccess() {
    }

    @Override
    public void actionSuccess(String action) {
    }

    @Override
    public void articleCommentSuccess(int id) {
        AllCommentModel.TextCommentsModel model = null;
        int index = -1;
        // This is a linear search for the comment with the returned id; if none matches, nothing
        // is updated or broadcast.
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getId() == id) {
                model = commentList.get(i);
                index = i;
                break;
            }
        }
        if (null != model && index != -1) {
            // Toggles the like: an unliked comment with 4 likes becomes liked with 5, and a liked
            // one with 5 becomes unliked with 4.
            if (model.getIs_admire() == 0) {
                model.setAdmire_count(model.getAdmire_count() + 1);
                model.setIs_admire(1);
            } else {
                model.setAdmire_count(model.getAdmire_count() - 1);
                model.setIs_admire(0);
            }
            // Only the changed row is redrawn, instead of the whole list.
            commentAdapter.notifyItemChanged(index);
            // Sends the comment id under this action string so that other receivers can update the
            // same comment's like state.
            Intent intent = new Intent("com.fenvemex.yhj.home.comment.admire");
            intent.putExtra("id", id);
            sendBroadcast(intent);
        }

    }

    @Override
    public void showData(TextDetailsModel textModel) {
    }

    @Override
    public void commentListSuccess(AllCommentModel model) {
        // Each flag is cleared after its spinner is closed, so the next response does not close it
        // again.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoad) {
            refreshLayout.finishLoadMore();
            isLoad = false;
        }
        // Page 1 (first load or refresh) replaces the list; any later page is appended to it.
        if (currentPage == 1) {
            commentList.clear();
        }
        // The model is stored before the data check, so load-more uses the latest per_page and
        // total even when the page is empty.
        commentModel = model;
        // Null data is treated the same as an empty page. An empty later page keeps the comments
        // already listed.
        if (null != model.getData() && model.getData().size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            commentList.addAll(model.getData());
            commentAdapter.notifyDataSetChanged();
            // Load-more stays on only after a full page. For example, with per_page 10, a page of
            // 7 items turns it off.
            refreshLayout.setEnableLoadMore(model.getData().size() >= model.getPer_page());
        } else {
            // The empty view replaces the list only when nothing at all has been listed.
            if (commentList.size() <= 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
