/*
 * Renders each collected product row with a Glide image, the name, an option-count line from the
 * design_an_optional resource, the price, a struck-through market price and the collect count. The
 * selection checkbox appears only while isShow(true) is in effect. A tap stores the checked state
 * on the item and reports the row's position through CheckInterface.
 */
package com.fenvemex.yhj.adapter.my;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.CollectorGoodsBean;

import java.util.List;

public class CollectProductFragmentAdapter extends BaseQuickAdapter<CollectorGoodsBean.ListBean.DataBean, BaseViewHolder> {
    private CheckInterface checkInterface;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private boolean isShow = false;

    public CollectProductFragmentAdapter(List<CollectorGoodsBean.ListBean.DataBean> data) {
        super(R.layout.item_product_fragment, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CollectorGoodsBean.ListBean.DataBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getImage())
                .dontAnimate() //防止加载闪动
                .placeholder(R.mipmap.product_pic)
                .error(R.mipmap.product_pic)
                .into(iv_pic);

        helper.setText(R.id.tv_title, item.getName());
        // choice_count has an empty string appended so that it reaches the design_an_optional
        // format as text.
        helper.setText(R.id.tv_title2, String.format(mContext.getString(R.string.design_an_optional), item.getChoice_count() + ""));
        helper.setText(R.id.tv_price, item.getPrice());

        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getMarket_price());
        // Strike-through is added to the paint's flags, so market_price is drawn struck through.
        tv_num.getPaint().setFlags(tv_num.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Appending an empty string makes collect_count text. That selects setText(CharSequence)
        // instead of the int overload, which would treat the number as a string resource id.
        helper.setText(R.id.tv_num2, item.getCollect_count() + "");

        final CheckBox checkBox = helper.getView(R.id.checkbox_follow);
        // Row views are reused, so each bind sets the checkbox again from the item's choosed flag
        // instead of keeping whatever state a previous row left on it.
        if (isShow) {
            checkBox.setVisibility(View.VISIBLE);
            if (item.isChoosed())
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // A click listener is used rather than a checked-change listener, so only user taps reach
        // checkGroup and the setChecked calls above do not. checkInterface must be set before the
        // first tap.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(helper.getAdapterPosition(), ((CheckBox) v).isChecked());
            }
        });
    }

    /**
     * Switches selection mode for every row. notifyDataSetChanged rebinds all rows so that each
     * checkbox is shown or hidden.
     */
    public void isShow(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    public void isShow(boolean b, boolean isItemSelect) {
        isShow = b;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }
}
