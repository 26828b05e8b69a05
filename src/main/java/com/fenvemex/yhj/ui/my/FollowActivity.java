/*
 * Keeps the followed shops in mBeanList, which the adapter shows and every handler edits in place.
 * The presenter's follow list replaces it, the shop-page broadcast removes one row, and a delete
 * removes the checked rows once the server confirms; each path ends in showList. Checked state
 * lives on the beans themselves, so chosen() recomputes the selection each time it is needed.
 */
package com.fenvemex.yhj.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.FollowAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.me.FollowBean2;
import com.fenvemex.yhj.presenter.me.FollowPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.view.my.IFollowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed shops. "编辑" shows the row checkboxes and the unfollow button; a tap outside edit mode
 * opens the shop. Unfollowing on the shop page drops the row through the broadcast
 * "com.fenvemex.yhj.cancel.shop.focus".
 */
public class FollowActivity extends BaseActivity<FollowPresenter> implements IFollowView, FollowAdapter.CheckInterface {
    @BindView(R.id.lv_follow)
    ListView listView;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.btn_delete)
    Button deleteButton;
    /**
     * Shared with FollowAdapter, so rows must be changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<FollowBean2.ListBean> mBeanList = new ArrayList<>();
    private FollowAdapter mAdapter;
    private boolean isEdit;
    private BroadcastReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public FollowPresenter onBindPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("我的关注");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.edit));
        // The title-bar text toggles edit mode; setEdit also relabels it.
        rightTextView.setOnClickListener(v -> setEdit(!isEdit));
        mAdapter = new FollowAdapter(this, mBeanList);
        mAdapter.setCheckInterface(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (isEdit) return;
            // position indexes mBeanList directly because the adapter was built on that same list.
            FollowBean2.ListBean bean = mBeanList.get(position);
            Intent intent = new Intent(mContext, ShopDetailsActivity.class);
            intent.putExtra("shopId", bean.getShop_id());
            intent.putExtra("businessId", bean.getBusiness_shop_id());
            // The stored coordinate strings are parsed to floats for the shop page.
            intent.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
            intent.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
            intent.putExtra("position", position);
            startActivity(intent);
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, which matches no row unless a shop id is -1.
                int shopId = intent.getIntExtra("shopId", -1);
                for (FollowBean2.ListBean bean : mBeanList) {
                    if (bean.getShop_id() == shopId) {
                        // Only the first row with that shop id goes; returning right after remove
                        // keeps the for-each from going on over a changed list, which would throw
                        // ConcurrentModificationException.
                        mBeanList.remove(bean);
                        showList();
                        return;
                    }
                }
            }
        };
        // Registered here and unregistered in onDestroy, so rows drop even while this screen is in
        // the background.
        registerReceiver(receiver, new IntentFilter("com.fenvemex.yhj.cancel.shop.focus"));
        // FollowPresenter.onFollow's parameters go out as page, limit, longitude and latitude.
        getPresenter().onFollow(1, 100, MyApplication.getLongitude(), MyApplication.getLatitude());
    }

    /**
     * FollowAdapter.isShow(true) hides the checkboxes, so edit mode passes false.
     */
    private void setEdit(boolean edit) {
        // Every check is cleared on both entering and leaving edit mode, so a selection never
        // survives a toggle.
        isEdit = edit;
        for (FollowBean2.ListBean bean : mBeanList) {
            bean.setChoosed(false);
        }
        rightTextView.setText(getString(edit ? R.string.complete : R.string.edit));
        deleteButton.setVisibility(edit ? View.VISIBLE : View.GONE);
        deleteButton.setText("取消关注");
        mAdapter.isShow(!edit);
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(mBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFollowSuccess(Object obj) {
        mBeanList.clear();
        List<FollowBean2.ListBean> list = ((FollowBean2) obj).getList();
        if (list != null) mBeanList.addAll(list);
        showList();
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Counts from the beans' flags, not the arguments; with two rows checked the label reads
        // 取消关注(2).
        deleteButton.setText("取消关注(" + chosen().size() + ")");
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        StringBuilder ids = new StringBuilder();
        for (FollowBean2.ListBean bean : chosen()) {
            // Joins ids with commas, e.g. ids 5 and 9 give "5,9"; with nothing checked no request
            // is sent.
            ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
        }
        if (ids.length() > 0) getPresenter().onFollowDelete(ids.toString());
    }

    @Override
    public void onFollowDeleteSuccess(Object obj) {
        // Must run before setEdit(false), which clears the flags that chosen() reads.
        mBeanList.removeAll(chosen());
        setEdit(false);
        showList();
    }

    private List<FollowBean2.ListBean> chosen() {
        List<FollowBean2.ListBean> list = new ArrayList<>();
        for (FollowBean2.ListBean bean : mBeanList) {
            if (bean.isChoosed()) list.add(bean);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);
    }
}
