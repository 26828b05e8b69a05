package com.fenvemex.yhj.adapter.home;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.home.CityWelfareModel;
import com.fenvemex.yhj.ui.home.activity.CityWelfareActivity;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;
import com.fenvemex.yhj.utils.AppUtils;

/**
 * 城市福利优惠券列表的adapter
 */
public class CityWelfareAdapter extends BaseQuickAdapter<CityWelfareModel, BaseViewHolder> {
    private CityWelfareActivity activity;
    public CityWelfareAdapter(CityWelfareActivity activity) {
        super(R.layout.list_item_countdown);
        this.activity=activity;
    }


    /**
     * Binds one coupon row. The offer data comes from business_shop_coupons, and the row name
     * comes from the outer model.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityWelfareModel item) {
        FrameLayout fl_hot = helper.getView(R.id.fl_hot);
        CityWelfareModel.BusinessShopCouponsBean business = item.getBusiness_shop_coupons();
        helper.setText(R.id.tv_welfare_price, business.getPreferential_money());
        helper.setText(R.id.tv_usable, business.getUse_condition_goods_type_name());
        helper.setText(R.id.tv_welfare_name, item.getName());
        MagicProgressBar pb_welfare = helper.getView(R.id.pb_welfare);
        // The bar shows received over total. For example, 30 of 120 gives 0.25. The float cast
        // keeps integer division from rounding this down to 0.
        pb_welfare.setPercent((float) business.getReceive_count() / business.getTotal());
        helper.setText(R.id.tv_remaining, String.format(mContext.getString(R.string.the_remaining), business.getSurplus_count()));

        final TextView tv_buynow = helper.getView(R.id.tv_buynow);
        // Button states are checked in priority order: used, then already received, then sold out,
        // then ended, else free to claim. A member coupon status of 1 wins over is_receive.
        if (business.getMember_coupon_info() != null && business.getMember_coupon_info().getStatus() == 1) {
            tv_buynow.setBackgroundResource(R.drawable.home_have_gone_bg);
            tv_buynow.setText(mContext.getString(R.string.has_been_used));
        } else if (business.getIs_receive() == 1) {
            tv_buynow.setBackgroundResource(R.drawable.home_have_receive_bg);
            tv_buynow.setText(mContext.getString(R.string.to_use_the));
        } else if (business.getSurplus_count() == 0) {
            tv_buynow.setBackgroundResource(R.drawable.home_have_gone_bg);
            tv_buynow.setText(mContext.getString(R.string.has_gone));
        } else if (business.getSurplus_second() * 1000L <= SystemClock.elapsedRealtime() - business.getLoaded_at()) {
            // Time ran out before this bind, so the countdown below has no end to report.
            tv_buynow.setBackgroundResource(R.drawable.home_have_gone_bg);
            tv_buynow.setText(mContext.getString(R.string.have_finished));
        } else {
            tv_buynow.setText(mContext.getString(R.string.free_to_receive));
            tv_buynow.setBackgroundResource(R.drawable.home_immediately_bg);
        }
        LinearLayout ll_buynow = helper.getView(R.id.ll_buynow);
        ll_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sold-out offers ignore taps, except for a coupon the user holds. Ended offers are
                // recognised by the label text that the countdown end listener writes.
                if (business.getSurplus_count() == 0 && business.getIs_receive() != 1) {
                    return;
                }
                if (tv_buynow.getText().toString().equals(mContext.getString(R.string.have_finished))) {
                    return;
                }
                // A received coupon opens its code page with expiry, name and number instead of
                // claiming again. This expects member_coupon_info to be set whenever is_receive is
                // 1.
                if(business.getIs_receive() == 1) {
                    Intent intent = new Intent(mContext, ConponCodeActivity.class);
                    intent.putExtra("time",business.getMember_coupon_info().getExpire_time());
                    intent.putExtra("name",item.getName());
                    intent.putExtra("code",business.getMember_coupon_info().getNumber());
                    mContext.startActivity(intent);
                    return;
                }

                // Claiming needs a logged-in user and an activity. The row's adapter position is
                // passed along with the coupon id.
                if(AppUtils.isLogin(mContext)&&activity!=null) {
                    activity.receiveCoupons(business.getId() ,helper.getAdapterPosition());
                }

            }
        });
        CountdownView view = helper.getView(R.id.cv_countdownView);
        // Seconds are turned into milliseconds. The L literal makes the product a long, so 3600 s
        // becomes 3600000 ms. The time since the row was loaded is taken off, so a rebound row
        // goes on counting down instead of starting again.
        refreshTime(view,business.getSurplus_second()*1000L - (SystemClock.elapsedRealtime() - business.getLoaded_at()));
        view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // A coupon the user already holds keeps its label when time runs out. Only
                // unclaimed offers switch to the finished state.
                if (business.getIs_receive() == 1) {
                    return;
                }
                tv_buynow.setBackgroundResource(R.drawable.home_have_gone_bg);
                tv_buynow.setText(mContext.getString(R.string.have_finished));
            }
        });
    }

    /**
     * A positive time in milliseconds starts the countdown. Zero or less stops it and shows all
     * zeros, so a recycled view does not keep an old timer running.
     */
    public void refreshTime(CountdownView countdownView,long leftTime) {
        if(leftTime > 0) {
            countdownView.start(leftTime); // 开始倒计时
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }
}
