/*
 * Sets up a vertical RecyclerView filled by a FollewedMsgListAdapter built from the context alone.
 * initView does all the setup, and lazyLoadData only writes a log line, so nothing is fetched or
 * refreshed here.
 */
package com.fenvemex.yhj.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.FollewedMsgListAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.utils.LogUtil;

/**
 * 关注消息：the first message tab, a vertical list in the reused goods class layout. It has no
 * presenter, so onBindPresenter returns null.
 */
public class FollowedMsgFragment extends BaseFragment {

    private static final String TAG = "FollowedMsgFragment";

    @BindView(R.id.rv_goods_list)
    RecyclerView rv_followed_msg_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_class;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // RecyclerView lays out no rows until it has a layout manager, so this must be set before
        // the list can show anything.
        rv_followed_msg_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_followed_msg_list.setAdapter(new FollewedMsgListAdapter(mContext));
    }

    @Override
    protected void lazyLoadData() {
        // Only logs at error level; the list content comes entirely from the adapter built in
        // initView.
        LogUtil.e(TAG, "lazyLoadData->1");
    }
}
