/*
 * Shows the user's collected articles in a pull-to-refresh list with an edit mode for batch
 * removal, backed by a presenter that loads the list and performs collect, admire and cancel
 * actions. mBeanList holds the rendered rows; selectList holds the beans checked in edit mode and
 * is kept in step by checkGroup, the select-all checkbox and showDeleteLayout. actionArticle
 * records the acted-on bean in articlesBean, so the later actionSuccess callback can find and
 * update its row. Broadcasts patch collect, admire and comment counts for a row, matched by both
 * position and article id.
 */
package com.fenvemex.yhj.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.CollectContentFragmentAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.me.CollectorContentBean;
import com.fenvemex.yhj.presenter.me.CollectorContentPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.view.my.ICollectorContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectContentFragment extends BaseFragment<CollectorContentPresenter> implements ICollectorContentView, CollectContentFragmentAdapter.CheckInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.checkbox_goods_select)
    CheckBox checkBox;
    @BindView(R.id.btn_delete)
    Button deleteButton;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    @BindView(R.id.collect_smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the adapter at creation and afterwards only changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<CollectorContentBean.ListBean.DataBean> mBeanList = new ArrayList<>();
    /**
     * Holds the same objects as mBeanList, so cancelSuccess can remove each from mBeanList by
     * object.
     */
    private List<CollectorContentBean.ListBean.DataBean> selectList = new ArrayList<>();
    private CollectContentFragmentAdapter mAdapter;
    private ActionReceiver receiver;
    /**
     * Bean of the last row acted on, set by actionArticle and by the broadcast updates;
     * actionSuccess reads it to know which row a result belongs to.
     */
    private CollectorContentBean.ListBean.DataBean articlesBean;
    private boolean isCheckAll;
    /**
     * True while the delete bar is shown; handed to the adapter's isShow at the end of
     * showDeleteLayout.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void initView() {
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setHeaderHeight(80f);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh reloads the list; load-more only ends its animation, as the list comes
        // whole.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is issued, so the header closes
                // without waiting for onCollector2Success.
                getPresenter().onCollector2("article");
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        // Created before the first onCollector2 call, so the success callback finds mAdapter set
        // even if it runs at once.
        mAdapter = new CollectContentFragmentAdapter(mBeanList, this);
        getPresenter().onCollector2("article");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setCheckInterface(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the delete bar is visible the list is in edit mode and a tap opens
                // nothing.
                if (deleteLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                Intent intent = new Intent(getContext(), BusinessSpecialActivity.class);
                intent.putExtra("docId", mBeanList.get(position).getArticle_id());
                intent.putExtra("headUrl", mBeanList.get(position).getAuthor_avatar());
                // This position and article id are the pair updateContentData and
                // updateCommentData later check, since a position alone may point at another row
                // once the list changes.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Both actions go to one receiver, which branches on the action string.
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.goods.collect");
        IntentFilter docFilter = new IntentFilter("com.fenvemex.yhj.home.special.comment");
        receiver = new ActionReceiver();
        // Registered on the activity, so onDestroy unregisters it from that same activity.
        getActivity().registerReceiver(receiver, filter);
        getActivity().registerReceiver(receiver, docFilter);
    }


    @Override
    protected void lazyLoadData() {

    }


    @Override
    public void actionSuccess(String type) {
        // Nothing to update unless actionArticle or a broadcast update has set articlesBean first.
        if (null == articlesBean) {
            return;
        }
        // Find the acted-on bean by id to get its adapter position; a bean no longer listed has
        // no row to update.
        int position = -1;
        for (int i = 0; i < mBeanList.size(); i++) {
            if (articlesBean.getId() == mBeanList.get(i).getId()) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        if (type.equals("collect")) {
            // A not-yet-collected bean becomes collected with its count raised; an already
            // collected one was just uncollected, so it leaves this list and the method returns
            // before notifyItemChanged, whose position is now stale (removing index 2 of 5 leaves
            // 4 rows, redrawn in full).
            if (articlesBean.getIs_collect() == 0) {
                articlesBean.setIs_collect(1);
                articlesBean.getTrait().setCollect(articlesBean.getTrait().getCollect() + 1);
            } else {
                mBeanList.remove(position);
                if (mBeanList.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                return;

            }
        } else if (type.equals("admire")) {
            if (articlesBean.getIs_admire() == 0) {
                articlesBean.getTrait().setAdmire(articlesBean.getTrait().getAdmire() + 1);
                articlesBean.setIs_admire(1);
            } else {
                articlesBean.getTrait().setAdmire(articlesBean.getTrait().getAdmire() - 1);
                articlesBean.setIs_admire(0);

            }
        }
        // Any type other than collect or admire also reaches here and only redraws the row.
        if (mBeanList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public CollectorContentPresenter onBindPresenter() {
        return new CollectorContentPresenter(this);
    }

    //数据返回成功,展示数据
    @Override
    public void onCollector2Success(Object data) {
        // The cast expects a CollectorContentBean; a null result shows the empty view and leaves
        // mBeanList untouched.
        CollectorContentBean bean = (CollectorContentBean) data;
        if (null != bean) {
            List<CollectorContentBean.ListBean.DataBean> dataBeanList = bean.getList().getData();
            if (null != dataBeanList && dataBeanList.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // A null data list still clears mBeanList, so the adapter has no rows behind the empty
            // view.
            mBeanList.clear();
            if (null != dataBeanList) {
                mBeanList.addAll(dataBeanList);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelSuccess(String msg) {
        // Removes exactly the beans sent for deletion, then empties the selection, resets the
        // button count to 0 and sends a broadcast with no extras on the collect action.
        for (CollectorContentBean.ListBean.DataBean data : selectList) {
            mBeanList.remove(data);
        }
        mAdapter.notifyDataSetChanged();
        if (mBeanList.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        selectList.clear();
        // The delete label is a format string taking the count as text; after clearing, it reads
        // 0.
        deleteButton.setText(String.format(getString(R.string.delete), "" + selectList.size()));
        Intent intent = new Intent("com.fenvemex.yhj.home.collect");
        getActivity().sendBroadcast(intent);
    }

    /**
     * CheckInterface callback for one row's checkbox; the select-all box is ticked only when every
     * row is selected, e.g. 3 of 3, and cleared at 2 of 3.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        mBeanList.get(position).setChoosed(isChecked);
        if (isChecked) {
            selectList.add(mBeanList.get(position));
        } else {
            selectList.remove(mBeanList.get(position));
        }
        if (selectList.size() == mBeanList.size()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        deleteButton.setText(String.format(getString(R.string.delete), "" + selectList.size()));
    }

    @OnClick({R.id.checkbox_goods_select, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_goods_select:
                // The selection is rebuilt on each toggle: all rows when the box is now checked,
                // none otherwise.
                selectList.clear();
                if (checkBox.isChecked()) {
                    isCheckAll = true;
                    for (CollectorContentBean.ListBean.DataBean data : mBeanList) {
                        data.setChoosed(isCheckAll);
                    }
                    selectList.addAll(mBeanList);
                    deleteButton.setText(String.format(getString(R.string.delete), "" + mBeanList.size()));
                } else {
                    isCheckAll = false;
                    for (CollectorContentBean.ListBean.DataBean data : mBeanList) {
                        data.setChoosed(isCheckAll);
                    }
                    deleteButton.setText(String.format(getString(R.string.delete), "0"));
                }
                // Edit mode stays on after select-all; isShow(true) is the only adapter call in
                // this branch, with no notify call.
                mAdapter.isShow(true);
                break;
            case R.id.btn_delete:
                // An empty selection sends no request.
                if (selectList.size() <= 0) {
                    return;
                }
                // Joins each bean's getId (not its article id) with commas and drops the trailing
                // one, e.g. ids 4 and 9 build "4,9," and substring yields "4,9"; the guard above
                // keeps the length minus one from going negative.
                StringBuffer buffer = new StringBuffer();
                for (CollectorContentBean.ListBean.DataBean data : selectList) {
                    buffer.append(data.getId() + ",");
                }
                //选中的删除文章id
                getPresenter().cancelCollectContent(buffer.toString().substring(0, buffer.toString().length() - 1));
                break;
        }
    }

    /**
     * The null checks let this run before initView has bound the views and made the adapter;
     * isEdit is still updated then.
     */
    public void showDeleteLayout(boolean isShow) {
        if (isShow) {
            // Entering edit mode empties selectList but leaves each bean's choosed flag as it was;
            // the label starts at 0.
            selectList.clear();
            if (deleteLayout != null) {
                deleteLayout.setVisibility(View.VISIBLE);
                deleteButton.setText(String.format(getString(R.string.delete), "0"));
            }
            isEdit = true;
        } else {
            // 取消则重置数据
            if (selectList.size() > 0) {
                // Flags are reset only when something was selected; selectList itself is cleared
                // only on the next entry into edit mode or after a delete.
                for (CollectorContentBean.ListBean.DataBean data : mBeanList) {
                    data.setChoosed(false);
                }
            }
            if (deleteLayout != null) {
                deleteLayout.setVisibility(View.GONE);
            }
            isEdit = false;
        }
        if (mAdapter != null)
            mAdapter.isShow(isEdit);
    }

    /**
     * Records the bean before the request so actionSuccess can find its row; with uid 0 it shows a
     * login prompt and sends nothing, yet articlesBean is still replaced.
     */
    public void actionArticle(CollectorContentBean.ListBean.DataBean data, String type) {
        articlesBean = data;
        if (MyApplication.getUId() != 0) {
            getPresenter().articleAction(data.getArticle_id(), type);
        } else {
            ToastUtils.showShort(MyApplication.getContext().getString(R.string.again_login));
        }

    }

    //更新评论数据
    public void updateCommentData(int position, int docId) {
        // Dropped unless the position is inside the list and that row still has the same article
        // id, e.g. a broadcast for position 3 after row 3 was removed now names another article
        // and is ignored.
        if (position < 0 || position >= mBeanList.size()) {
            return;
        }
        if (docId != mBeanList.get(position).getArticle_id()) {
            return;
        }
        // Setting articlesBean here makes a later actionSuccess apply to this row.
        articlesBean = mBeanList.get(position);
        mBeanList.get(position).getTrait().setComment(mBeanList.get(position).getTrait().getComment() + 1);
        mAdapter.notifyItemChanged(position);

    }

    //更新最新点赞数据
    public void updateContentData(int position, String type, boolean isCheck, int docId) {
        if (position < 0 || position >= mBeanList.size()) {
            return;
        }
        if (docId != mBeanList.get(position).getArticle_id()) {
            return;
        }
        articlesBean = mBeanList.get(position);
        // isCheck true adds a collect or admire; false uncollects, which drops the row, or takes
        // one admire away.
        if (type.equals("collect")) {
            if (isCheck) {
                mBeanList.get(position).setIs_collect(1);
                mBeanList.get(position).getTrait().setCollect(articlesBean.getTrait().getCollect() + 1);
                mAdapter.notifyItemChanged(position);
            } else {
                // After a removal every later row shifts up one, so the full list is redrawn.
                mBeanList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        } else if (type.equals("admire")) {
            if (isCheck) {
                mBeanList.get(position).getTrait().setAdmire(articlesBean.getTrait().getAdmire() + 1);
                mBeanList.get(position).setIs_admire(1);
            } else {
                mBeanList.get(position).getTrait().setAdmire(articlesBean.getTrait().getAdmire() - 1);
                mBeanList.get(position).setIs_admire(0);
            }
            mAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is null only if initView never ran.
        if (receiver != null) {
            //注销广播
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Turns broadcast extras into calls to updateContentData or updateCommentData; missing int
     * extras default to -1 and the flag to false.
     */
    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.goods.collect")) {
                int position = intent.getIntExtra("position", -1);
                String type = intent.getStringExtra("type");
                boolean isCheck = intent.getBooleanExtra("isCancel", false);
                int docId = intent.getIntExtra("goodId", -1);
                // A broadcast without goodId is ignored; a missing position of -1 is dropped later
                // by the range check.
                if (docId == -1) return;
                updateContentData(position, type, isCheck, docId);
            } else if (intent.getAction().equals("com.fenvemex.yhj.home.special.comment")) {
                int docId = intent.getIntExtra("docId", -1);
                int position = intent.getIntExtra("position", -1);
                // A missing docId of -1 is not caught here; it fails the article id check in
                // updateCommentData unless that row's article id is -1.
                if (position == -1) return;
                updateCommentData(position, docId);
            }
        }
    }

}
