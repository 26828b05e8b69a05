/*
 * Shows a vertical list of shop rows in a fragment that has no presenter. The base fragment takes
 * the layout from getLayoutId and calls initView, which sets up the list and fills it once.
 * lazyLoadData does nothing, so the list never changes after setup.
 */
package com.fenvemex.yhj.ui.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.FollowShopAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;

public class ScanShopsFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    //关注商户列表
    private ArrayList<String> mShopDatas = new ArrayList<>();
    private FollowShopAdapter followShopAdapter;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(layoutManager);
        // Draws a divider between rows in the activity_bg_f8 colour; the 1 and 5 are passed to
        // ItemDecoration as they are.
        rv_list.addItemDecoration(new ItemDecoration(mContext, getResources().getColor(R.color.activity_bg_f8), 1, 5));
        followShopAdapter = new FollowShopAdapter(mShopDatas);
        rv_list.setAdapter(followShopAdapter);
        // Eleven entries of "1" are added after the adapter was built from mShopDatas, so the
        // notifyDataSetChanged below is what makes the list draw them.
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        followShopAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_shops;
    }

    @Override
    public BasePresenter onBindPresenter() {
        // Returning null means this screen works without a presenter.
        return null;
    }
}
