/*
 * Shows the user's coupons as RecyclerView rows, one row per CouponBean.DataBean in the list given
 * at construction. onBindViewHolder fills the row's texts from the item's amount, goods type,
 * shop, minimum spend and expiry, and shows or hides the nearby badge. It also sets two click
 * handlers. A tap on the row opens ConponCodeActivity with the coupon's expiry, shop name and
 * number. A tap on the question icon reports the row position through the WhyInterface set by
 * setWhyInterface.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.CouponBean;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UsefulDiscountsAdapter extends RecyclerView.Adapter<UsefulDiscountsAdapter.ViewHolder> {
    private Context mContext;
    private List<CouponBean.DataBean> mBeanList;
    /**
     * Callback for the question icon. It has to be set before a user can tap that icon, because
     * the click handler calls it without a null check.
     */
    private WhyInterface mWhyInterface;

    public UsefulDiscountsAdapter(Context context, List<CouponBean.DataBean> list) {
        mContext = context;
        mBeanList = list;
    }

    public void setWhyInterface(WhyInterface whyInterface) {
        mWhyInterface = whyInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_useful_discounts,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CouponBean.DataBean dataBean = mBeanList.get(position);
        holder.tvMoney.setText(dataBean.getPreferential_money());
        // Goods type 1, 2 or 3 picks one of three fixed labels. For any other value no label is
        // set, so the row keeps whatever text the reused holder showed before.
        int goods_type = dataBean.getUse_condition_goods_type();
        if (goods_type == 1) {
            holder.tvMoneyType.setText("全场通用");
        } else if (goods_type == 2) {
            holder.tvMoneyType.setText("指定商品");
        } else if (goods_type == 3) {
            holder.tvMoneyType.setText("指定类型商品不可用");
        }
        holder.tvStoreName.setText(dataBean.getShop_name());
        String money = dataBean.getFull_reduction();
        int condition_type = dataBean.getUse_condition_type();
        // The minimum-spend line is filled in only for condition type 2, and left empty otherwise.
        if (condition_type == 2) {
            // The empty-string concatenation turns money into a String for the format pattern, so
            // a null full_reduction would print as "null".
            holder.tvMoneyUse.setText(String.format(mContext.getString(R.string.available_with), "" + money));
        } else {
            holder.tvMoneyUse.setText("");
        }
        holder.tvDate.setText(String.format(mContext.getString(R.string.will_be_valid_until), dataBean.getExpire_time()));
        int is_nearby_use = dataBean.getIs_nearby_use();
        if (is_nearby_use == 1) {
            holder.tvNearyUse.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without the
            // badge keep the same layout.
            holder.tvNearyUse.setVisibility(View.INVISIBLE);
        }
        holder.ivWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, not looked up at tap
                // time.
                mWhyInterface.onWhy(position);
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same three extra keys, time, name and code, that
                // ShopCouponsPopupWindowAdapter.coupansInfo sends when it opens this activity.
                Intent intent = new Intent(mContext, ConponCodeActivity.class);
                intent.putExtra("time", dataBean.getExpire_time());
                intent.putExtra("name", dataBean.getShop_name());
                intent.putExtra("code", dataBean.getNumber());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so that list must not be null.
        return mBeanList.size();
    }

    /**
     * Holds the ten views of one row; ButterKnife.bind in the constructor fills the annotated
     * fields through UsefulDiscountsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_why)
        ImageView ivWhy;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_money_use)
        TextView tvMoneyUse;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_neary_use)
        TextView tvNearyUse;
        @BindView(R.id.tv_buynow)
        TextView tvBuynow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that hosts the list, to react to the question icon of the row at
     * the given position.
     */
    public interface WhyInterface {
        void onWhy(int position);
    }
}
