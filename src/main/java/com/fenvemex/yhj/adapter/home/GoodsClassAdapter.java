/*
 * Category list with a single selection. selectedItem starts at 0, so the first row is highlighted
 * at the start. A tap stores the tapped position, rebinds every row with notifyDataSetChanged so
 * that each row restyles, then reports the position to the listener. The selected row is white
 * with bold 13sp text; every other row is light grey with normal 12sp text.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.GoodsTypeModel;

import java.util.List;

public class GoodsClassAdapter extends RecyclerView.Adapter<GoodsClassAdapter.ViewHolder> {

    private List<GoodsTypeModel.TypesBean> class_list;
    private Context mContext;
    private GoodsClassClickListener mListener;
    /**
     * Index of the highlighted row. It changes only through a row tap, not through setListener or
     * a data change.
     */
    private int selectedItem = 0;

    public GoodsClassAdapter(List<GoodsTypeModel.TypesBean> classList, Context context) {
        class_list = classList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classs_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mGoodsClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used. notifyDataSetChanged rebinds every
                // row, so each listener is refreshed with its current position. Example: with row
                // 0 selected, a tap on row 3 sets selectedItem to 3. The rebind turns row 0 grey
                // and normal and row 3 white and bold.
                selectedItem = position;
                notifyDataSetChanged();
                // The listener is optional; without one, a tap only moves the highlight.
                if (mListener != null) {
                    mListener.click(position);
                }
            }
        });
        holder.mGoodsClassName.setText(class_list.get(position).getName());
        // Both branches set colour, size, background and typeface, so a recycled row never keeps
        // styling from its previous position.
        if (selectedItem == position) {
            holder.mGoodsClassName.setTextColor(mContext.getColor(R.color.text_color_202020));
            holder.mGoodsClassName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.mGoodsClassName.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            holder.mGoodsClassName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            holder.mGoodsClassName.setTextColor(mContext.getColor(R.color.text_color_616162));
            holder.mGoodsClassName.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.mGoodsClassName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.mGoodsClassName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return class_list == null ? 0 : class_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView mGoodsClassName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(GoodsClassClickListener mListener) {
        this.mListener = mListener;
    }

    public interface GoodsClassClickListener {
        void click(int i);
    }

}
