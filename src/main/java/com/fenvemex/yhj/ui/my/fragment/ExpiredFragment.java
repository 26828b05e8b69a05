/*
 * Shows a pull-to-refresh, paged list of coupon entries requested from CouponPresenter with type
 * 3, and opens a bottom dialog with an entry's remark. initView configures the list and refresh
 * callbacks, attaches the adapter and then makes the first request through loadData. Refresh and
 * load-more set page and tag before each request, and onCouponSuccess uses tag to either replace
 * or extend mBeanList. The dialog reads the remark from mBeanList at the tapped position.
 */
package com.fenvemex.yhj.ui.my.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.ExpiredAdapter;
import com.fenvemex.yhj.modle.me.CouponBean;
import com.fenvemex.yhj.presenter.me.CouponPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.view.my.ICouponView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExpiredFragment extends BaseFragment<CouponPresenter> implements ICouponView, ExpiredAdapter.WhyInterface {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    private ExpiredAdapter mAdapter;
    /**
     * Shared rows for the adapter and showWhyDialog; onCouponSuccess is the only place that fills
     * or clears it.
     */
    private List<CouponBean.DataBean> mBeanList=new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 on refresh; each load-more adds one, so two load-mores after a
     * refresh request page 3.
     */
    private int page = 1;
    /**
     * Fixed type argument sent with every onCoupon call here.
     */
    private int type = 3;
    /**
     * 0 means the next result replaces the rows and 1 means it appends. The default of 0 covers
     * the first load.
     */
    private int tag;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expired;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Disables touches on the content while the header is refreshing.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setHeaderHeight(80f);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to the first page in replace mode, so stale rows are dropped when the
                // result arrives.
                page=1;
                tag=0;
                getPresenter().onCoupon(type,page,20);
                // The header closes as soon as the request is sent, before any result is handled.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance one page in append mode; the rows from earlier pages stay in mBeanList.
                page++;
                tag=1;
                getPresenter().onCoupon(type,page,20);
                smartRefreshLayout.finishLoadMore();
            }
        });
        mAdapter = new ExpiredAdapter();
        // onCouponSuccess changes mBeanList in place and then notifies this adapter.
        mAdapter.setNewData(mBeanList);
        // Taps are routed back to onWhy with the row position.
        mAdapter.setWhyInterface(this);
        recyclerView.setAdapter(mAdapter);
        loadData();
    }
    public void loadData(){
        getPresenter().onCoupon(type,page,20);
    }
    /**
     * Empty, because initView already issues the first request.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public CouponPresenter onBindPresenter() {
        // Registers this fragment as the ICouponView of the presenter.
        return new CouponPresenter(this);
    }

    @Override
    public void onCouponSuccess(Object o) {
        // Unchecked cast, so the payload has to be a List of CouponBean.DataBean.
        List<CouponBean.DataBean> list= (List<CouponBean.DataBean>) o;
        if (tag==0){
            mBeanList.clear();
            mBeanList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else if (tag==1){
            mBeanList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        // The check uses the accumulated rows: after an empty first page the empty view shows, but
        // an empty later page keeps earlier rows visible.
        if (mBeanList.size()<1){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为什么
     */
    @Override
    public void onWhy(int position) {
        showWhyDialog(position);
    }

    private void showWhyDialog(int position) {
        //dialog布局
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_useful, null);
        ImageView iv_close = dialog_view.findViewById(R.id.iv_close);
        //设置dialog相关参数
        TextView textView=dialog_view.findViewById(R.id.tv_desc);
        // The position from the adapter must be in range for mBeanList.
        textView.setText(mBeanList.get(position).getRemark());
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        dialog.setContentView(dialog_view);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Attributes are changed after show(), and setAttributes applies them to the window that
        // is already showing.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Without the decor padding the full-width dialog would stop short of the screen edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
}
