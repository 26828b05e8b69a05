/*
 * Lists a shop's coupons in a popup. convert shows the name, the amount and the minimum spend, and
 * chooses one of three controls from the coupon's status and claim flags: a view button, a claim
 * button, or a label. A tap on claim calls coupansReceive, which posts the coupon id and, on
 * success, marks the item claimed and rebinds its row so the view button appears. A tap on view
 * calls coupansInfo, which fetches the coupon's details and opens ConponCodeActivity with expiry,
 * name and code. Both requests run on the io scheduler and deliver results on the main thread, so
 * the adapter is only changed there.
 */
package com.fenvemex.yhj.adapter.shop;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopCoupansInfoModel;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopCouponsPopupWindowAdapter extends BaseQuickAdapter<ShopCousPansListModel.CouspansListModel, BaseViewHolder> {

    public ShopCouponsPopupWindowAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final ShopCousPansListModel.CouspansListModel item) {
        helper.setText(R.id.tv_name, item.getName());
        // For example, preferential_money 10 and full_reduction 100 give "¥10" and "满100可用".
        helper.setText(R.id.tv_price, "¥" + item.getPreferential_money());
        helper.setText(R.id.tv_total, "满" + item.getFull_reduction() + "可用");
        int use_condition_goods_type = item.getUse_condition_goods_type();

        int is_receive = item.getIs_receive();
        //是否抢光
        int is_receive_all = item.getIs_receive_all();
        // Status 1 overrides the claim flags: the row shows only the label, set to "已核销".
        if (item.getStatus() == 1) {//已经消费
            helper.getView(R.id.iv_receive_to).setVisibility(View.GONE);
            helper.getView(R.id.tv_recevice_free).setVisibility(View.GONE);
            helper.getView(R.id.tv_recevice_all).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_recevice_all, "已核销");
        } else {
            // With nothing sold out, is_receive decides between the view button (1) and the claim
            // button (0). is_receive_all 1 shows the "已抢光" label instead. Any other combination
            // changes nothing, so the reused row keeps its earlier state.
            if (is_receive == 1 && is_receive_all == 0) {
                helper.getView(R.id.iv_receive_to).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_recevice_free).setVisibility(View.GONE);
                helper.getView(R.id.tv_recevice_all).setVisibility(View.GONE);
            } else if (is_receive == 0 && is_receive_all == 0) {
                helper.getView(R.id.iv_receive_to).setVisibility(View.GONE);
                helper.getView(R.id.tv_recevice_free).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_recevice_all).setVisibility(View.GONE);
            } else if (is_receive_all == 1) {
                helper.getView(R.id.tv_recevice_all).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_receive_to).setVisibility(View.GONE);
                helper.getView(R.id.tv_recevice_free).setVisibility(View.GONE);
                helper.setText(R.id.tv_recevice_all, "已抢光");
            }
        }

        helper.getView(R.id.tv_recevice_free).setOnClickListener(new View.OnClickListener() {//立即领取
            @Override
            public void onClick(View v) {
                // The item is passed along so the success callback can update it and rebind its row.
                coupansReceive(item);
            }
        });
        helper.getView(R.id.iv_receive_to).setOnClickListener(new View.OnClickListener() {//去查看
            @Override
            public void onClick(View view) {
                coupansInfo(item.getId());
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void coupansReceive(final ShopCousPansListModel.CouspansListModel item) {
        // The request body carries only the coupon id.
        final Map<String, Object> data = new HashMap<>();
        data.put("id", item.getId());
        NetServices.getApi()
                .coupansReceive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubject<String>() {
                    @Override
                    public void onNext(String s) {
                        // After a successful claim the item keeps is_receive 1, and its row, wherever
                        // it is now, is rebound to show the view button in place of the claim button.
                        item.setIs_receive(1);
                        // Items are matched by identity, not by a stored position, because the
                        // list may have changed while the request was in flight. If the item is
                        // gone, no row is rebound.
                        for (int i = 0; i < getItemCount(); i++) {
                            if (getItem(i) == item) notifyItemChanged(i);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure handling is left entirely to BaseSubject, and the item stays
                        // unclaimed.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 去使用
     * 领取优惠券详情
     */
    public void coupansInfo(int id) {
        // Only the id goes to the server; the activity's extras come from the response, not from
        // the list item.
        NetServices.getApi()
                .coupansInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubject<ShopCoupansInfoModel>() {
                    @Override
                    public void onNext(ShopCoupansInfoModel infoModel) {
                        // A null response opens nothing.
                        if (infoModel != null) {
                            Intent intent = new Intent(mContext, ConponCodeActivity.class);
                            intent.putExtra("time", infoModel.getExpire_time());
                            intent.putExtra("name", infoModel.getName());
                            intent.putExtra("code", infoModel.getNumber());
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
