/*
 * A full-width popup with four sort options in a row. Tapping an option first reports its sort
 * type, 1 to 4 in layout order, to the listener. It then gives that option the highlight text
 * color and selected background and resets the other three to the normal ones, so exactly one
 * option looks selected. None of these handlers dismisses the popup.
 */
package com.fenvemex.yhj.wedgit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvemex.yhj.R;

public class SortPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used to inflate the layout and to look up the colors and drawables for each restyle.
     */
    private Context mContext;
    /**
     * Called before any restyling, so it must be set before the user taps an option.
     */
    private MyOnClickListener listener;

    public SortPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sort_popupwindow, null);
        setContentView(view);
        setBackgroundDrawable(null);
        setFocusable(true);
        // Full width across the anchor, as in the goods filter popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // The four option views, captured by the click handlers below; each handler restyles all
        // four.
        TextView tvComplexSort = view.findViewById(R.id.tv_complex_sort);
        TextView tvAscAort = view.findViewById(R.id.tv_asc_sort);
        TextView tvDesAort = view.findViewById(R.id.tv_des_sort);
        TextView tvGoodNearly = view.findViewById(R.id.tv_good_nearly);

        tvComplexSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort type 1.
                listener.onClick(1);
                tvComplexSort.setTextColor(mContext.getResources().getColor(R.color.text_color_FF7725));
                tvAscAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvDesAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvGoodNearly.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));

                // Backgrounds follow the same pattern as the colors: selected for this option,
                // plain for the rest.
                tvComplexSort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_sleect_bg));
                tvAscAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvDesAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvGoodNearly.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
            }
        });
        tvAscAort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort type 2; the text colors and backgrounds below mark this option and clear
                // the others.
                listener.onClick(2);
                tvAscAort.setTextColor(mContext.getResources().getColor(R.color.text_color_FF7725));
                tvComplexSort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvDesAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvGoodNearly.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));

                tvComplexSort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvAscAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_sleect_bg));
                tvDesAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvGoodNearly.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));

            }
        });
        tvDesAort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort type 3.
                listener.onClick(3);

                tvDesAort.setTextColor(mContext.getResources().getColor(R.color.text_color_FF7725));
                tvComplexSort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvAscAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvGoodNearly.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));

                tvComplexSort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvAscAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvDesAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_sleect_bg));
                tvGoodNearly.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
            }
        });
        tvGoodNearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sort type 4; the styling makes this the only highlighted option.
                listener.onClick(4);

                tvGoodNearly.setTextColor(mContext.getResources().getColor(R.color.text_color_FF7725));
                tvComplexSort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvAscAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));
                tvDesAort.setTextColor(mContext.getResources().getColor(R.color.text_color_616162));

                tvComplexSort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvAscAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvDesAort.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_bg));
                tvGoodNearly.setBackground(mContext.getResources().getDrawable(R.drawable.pinpan_show_sleect_bg));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dismisses the popup for any view this listener is attached to.
        dismiss();
    }

    /**
     * Replaces any earlier listener; a listener must be present before the first option tap.
     */
    public void setOnClickListener(MyOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen sort type, an int from 1 to 4 in the order the options appear.
     */
    public interface MyOnClickListener {
        void onClick(int sortType);
    }
}
