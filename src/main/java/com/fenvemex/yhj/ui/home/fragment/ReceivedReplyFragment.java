/*
 * Shows received replies in a vertical list, reusing the goods-class layout and its rv_goods_list
 * RecyclerView; it has no presenter, and lazyLoadData only writes a log line.
 */
package com.fenvemex.yhj.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.ReceivedReplyListAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.utils.LogUtil;

public class ReceivedReplyFragment extends BaseFragment {

    @BindView(R.id.rv_goods_list)
    RecyclerView rv_received_reply_list;

    private static final String TAG = "ReceivedReplyFragment";

    @Override
    protected int getLayoutId() {
        // Because the layout is shared, the list is found under the id rv_goods_list.
        return R.layout.fragment_goods_class;
    }

    @Override
    public BasePresenter onBindPresenter() {
        // No presenter is attached, and nothing in this class sends a request.
        return null;
    }

    private ReceivedReplyListAdapter replyListAdapter;

    @Override
    protected void initView() {
        replyListAdapter = new ReceivedReplyListAdapter(mContext);
        // A vertical linear list, unlike the two-column grid GoodsClassFragment builds on the same
        // RecyclerView id.
        rv_received_reply_list.setLayoutManager(new LinearLayoutManager(mContext));

        rv_received_reply_list.setAdapter(replyListAdapter);


    }

    @Override
    protected void lazyLoadData() {
        LogUtil.e(TAG, "lazyLoadData->2");
    }


}
