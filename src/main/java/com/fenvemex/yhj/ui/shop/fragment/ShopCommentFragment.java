/*
 * Shows a shop's paged comment list and its rating summary. Every list request goes through the
 * presenter's getData(shopId, page, limit). The result comes back in showData, which either
 * replaces the list (page 1) or appends to it, and then closes the matching refresh or load-more
 * indicator. Requests start from lazyLoadData, pull-to-refresh, load-more, a broadcast registered
 * on the host activity, and later visibility changes. All of these share the page, list and
 * isRefresh fields. setScoreViewData fills the score views on its own, apart from the list.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopCommentAdapter;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.presenter.shop.ShopCommentPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.view.shop.IShopCommentView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentFragment extends BaseFragment<ShopCommentPresenter> implements IShopCommentView {
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.shop_comment_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.content_recyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;

    @BindView(R.id.tv_details_score)
    TextView scoreText;//综合评分
    @BindView(R.id.ratingbar1)
    RatingBar serviceScoreBar;//服务评分
    @BindView(R.id.tv_details_service_score)
    TextView serviceScoreText;
    @BindView(R.id.ratingbar2)
    RatingBar shopScoreBar;//商家评分
    @BindView(R.id.tv_details_shop_score)
    TextView shopScoreText;
    @BindView(R.id.ratingbar3)
    RatingBar environmentScoreBar;//环境评分
    @BindView(R.id.tv_details_environment_score)
    TextView environmentScoreText;

    @BindView(R.id.tv_details_satisfaction)
    TextView statisfactionText;


    private static final String TAG = "ShopCommentFragment";
    /**
     * lazyLoadData sets this to 1 so that the next visibility change skips its reload. Each
     * visibility change then increments it.
     */
    private int loadCount;//页面加载次数
    /**
     * 1-based page of the last request. When it is 1, showData replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * The adapter holds this same list, so it is only changed in place and never reassigned.
     */
    private List<ShopCommentListModel.CommentListModel> list = new ArrayList();
    private ShopCommentAdapter shopCommentAdapter;
    /**
     * Set only by pull-to-refresh, so that showData knows it must close the refresh header.
     */
    private boolean isRefresh;
    /**
     * Stays 0 when the no-argument constructor is used and no arguments are set.
     */
    private int shopId;
    private CommentReceiver receiver;

    public ShopCommentFragment() {

    }

    public ShopCommentFragment(int shopId) {
        this.shopId = shopId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        setArguments(args);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The argument takes priority; if the key is absent, the value already in the field is
            // kept.
            shopId = getArguments().getInt("shopId", shopId);
        }
        mNestedScrollView.setNestedScrollingEnabled(false);
        contentRecyclerView.setNestedScrollingEnabled(false);
        contentRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        contentRecyclerView.setLayoutManager(manager);
        contentRecyclerView.addItemDecoration(new ItemDecoration(getActivity(), getActivity().getResources().getColor(R.color.activity_bg_f8), 1, 1));
        shopCommentAdapter = new ShopCommentAdapter(list);
        contentRecyclerView.setAdapter(shopCommentAdapter);

        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setHeaderHeight(80);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // -1 means there is no shop to load, so the header is closed at once instead of
                // waiting for a response.
                if(shopId!=-1){
                    isRefresh = true;
                    page = 1;
                    getPresenter().getData(shopId,page,limit);
                }else {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page only when every page so far came back full. With limit 20
                // and page 1, a list of 20 rows requests page 2; a list of 15 rows means there are
                // no more rows, so the footer is closed.
                if(limit*page==list.size()){
                    page++;
                    getPresenter().getData(shopId,page,limit);
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        /**
         * 动态注册广播
         */
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.shop.comment");
        receiver = new CommentReceiver();
        getActivity().registerReceiver(receiver,filter);
    }

    /**
     * Reloads the first page whenever the comment broadcast arrives. isRefresh stays false here,
     * so showData clears and refills the list without touching the refresh header.
     */
    class CommentReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.shop.comment")){
                page = 1;
                getPresenter().getData(shopId,page,limit);
            }
        }
    }


    @Override
    protected void lazyLoadData() {
        LogUtil.e(TAG, "lazyLoadData-->");
        // Marks the first load so that the next visibility change does not request the same page
        // again.
        loadCount = 1;
        getPresenter().getData(shopId, page, limit);
    }

    @Override
    public ShopCommentPresenter onBindPresenter() {
        return new ShopCommentPresenter(this);
    }

    /**
     * Closes the header only after a pull-to-refresh and the footer only for pages after the
     * first. Page 1 clears the list first, whichever source triggered the request.
     */
    @Override
    public void showData(ShopCommentListModel data) {
        if(isRefresh){
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
        if(page!=1){
            smartRefreshLayout.finishLoadMore();
        }else {
            list.clear();
        }
        // An empty or missing first page hides the refresh layout behind the empty view; an empty
        // later page leaves the rows already loaded.
        if (data == null || data.getList() == null || data.getList().size() < 1) {
            if (page != 1) return;
            emptyLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            return;
        }
        list.addAll(data.getList());
        shopCommentAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    public void setScoreViewData(String scoreLevel, String serviceLevel, String shopLevel, String environmentLevel,String satisfaction) {
        // The views are null before binding and after unbind, so calls made at those times are
        // ignored.
        if (scoreText == null) {
            return;
        }
        // The summary and service texts keep their old value when given an empty string; the other
        // three texts are always overwritten. Any non-empty level passed to the star bars must
        // parse as a float, or Float.parseFloat throws.
        if (!TextUtils.isEmpty(scoreLevel)) {
            scoreText.setText(scoreLevel);
        }
        if (!TextUtils.isEmpty(serviceLevel)) {
            serviceScoreText.setText(serviceLevel);
        }
        // The three level strings are parsed as floats; an empty or missing one (no ratings yet)
        // shows no stars.
        serviceScoreBar.setStar(TextUtils.isEmpty(serviceLevel) ? 0 : Float.parseFloat(serviceLevel));
        shopScoreText.setText(shopLevel);
        shopScoreBar.setStar(TextUtils.isEmpty(shopLevel) ? 0 : Float.parseFloat(shopLevel));
        environmentScoreText.setText(environmentLevel);
        environmentScoreBar.setStar(TextUtils.isEmpty(environmentLevel) ? 0 : Float.parseFloat(environmentLevel));
        statisfactionText.setText(satisfaction);
    }


    //页面对用户的可见状态变化时回调
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onFragmentVisibleChange(isVisibleToUser);
    }

    //首次加载之后，页面再次可见时重新请求数据
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        Log.d(TAG, "页面可见切换 onFragmentVisibleChange = " + isVisibleToUser);
        // Just after lazyLoadData, loadCount is 1, so the first change only raises it to 2. Each
        // later change to visible reloads page 1 and, because isRefresh is false, replaces the
        // list.
        if (isVisibleToUser && loadCount != 1) {
            page = 1;
            getPresenter().getData(shopId, page, limit);
        }
        loadCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the activity, so it is removed from the activity here.
        // Clearing the field stops a second call from unregistering it again.
        if(receiver!=null){
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
