/*
 * Shows a pull-to-refresh, paged list of coupon entries fetched from CouponPresenter with type 1,
 * and opens a bottom dialog with an entry's remark. initView sets up the refresh header and
 * footer, builds the adapter over mBeanList and sends the first request. Refresh sets page to 1
 * and tag to 0, and load-more increments page and sets tag to 1. onCouponSuccess then replaces or
 * appends rows according to tag and switches between the list and the empty layout.
 */
package com.fenvemex.yhj.ui.my.fragment;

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
import com.fenvemex.yhj.adapter.my.UsefulDiscountsAdapter;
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

public class UsefulDiscountsFragment extends BaseFragment<CouponPresenter> implements UsefulDiscountsAdapter.WhyInterface, ICouponView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;
    private UsefulDiscountsAdapter adapter;
    /**
     * Page sent to onCoupon: 1 after a refresh, then 2, 3 and so on with each load-more.
     */
    private int page = 1;
    /**
     * Fixed type argument for every onCoupon call here.
     */
    private int type = 1;
    /**
     * Set by the listeners before each request and read by onCouponSuccess: 0 replaces the rows
     * and 1 appends. The default of 0 covers the first request in initView.
     */
    private int tag;
    /**
     * Handed to the adapter's constructor; onCouponSuccess mutates it and then notifies the
     * adapter.
     */
    private List<CouponBean.DataBean> mBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_useful_discounts;
    }

    /**
     * Empty, because the first request is made at the end of initView.
     */
    @Override
    protected void lazyLoadData() { }
    @Override
    protected void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A LinearLayoutManager lays items out vertically by default.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setHeaderHeight(80f);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page=1;
                tag=0;
                getPresenter().onCoupon(type,page,20);
                // Finishes the refresh as successful right after the request is sent, without
                // waiting for the result.
                smartRefreshLayout.finishRefresh(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With page 1 loaded, one load-more requests page 2 and appends its rows.
                page++;
                tag=1;
                getPresenter().onCoupon(type,page,20);
                smartRefreshLayout.finishLoadMore(true);
            }
        });

        adapter = new UsefulDiscountsAdapter(mContext, mBeanList);
        rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps reach onWhy with the tapped position.
        adapter.setWhyInterface(this);
        // Because tag starts at 0, this first result replaces the empty list.
        getPresenter().onCoupon(type,page,20);
    }

    @Override
    public CouponPresenter onBindPresenter() {
        // Passes this fragment to the presenter as its ICouponView.
        return new CouponPresenter(this);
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
        // position has to index an existing row of mBeanList.
        textView.setText(mBeanList.get(position).getRemark());
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        dialog.setContentView(dialog_view);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Bottom-docked dialog, full width, with its height set by the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onCouponSuccess(Object o) {
        // Unchecked cast: the payload must be a list of CouponBean.DataBean.
        List<CouponBean.DataBean> list= (List<CouponBean.DataBean>) o;
        if (tag==0){
            mBeanList.clear();
            mBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (tag==1){
            mBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Decided on the accumulated rows, so only a wholly empty list hides rv_list and shows the
        // empty layout.
        if (mBeanList.size()<1){
            emptyLayout.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
    }
}
