/*
 * Sets up a fragment that reuses the fragment_goods_class layout, shows its rv_goods_list
 * RecyclerView as a vertical list backed by SystemMsgListAdapter, creates no presenter, and only
 * writes a log line when its lazy-load hook runs.
 */
package com.fenvemex.yhj.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.SystemMsgListAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.utils.LogUtil;

public class SystemMsgFragment
	extends BaseFragment {

	private static final String TAG = "SystemMsgFragment";

	@BindView(R.id.rv_goods_list)
	RecyclerView rv_system_msg_list;
	private SystemMsgListAdapter msgListAdapter;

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
		// The adapter is built with mContext from the base fragment, and the list uses a
		// LinearLayoutManager's default vertical orientation.
		msgListAdapter = new SystemMsgListAdapter(mContext);
		rv_system_msg_list.setLayoutManager(new LinearLayoutManager(mContext));
		rv_system_msg_list.setAdapter(msgListAdapter);
	}

	@Override
	protected void lazyLoadData() {
		LogUtil.e(TAG, "lazyLoadData->3");
		
	}
}
