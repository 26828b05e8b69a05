/*
 * Full-width bottom popup that lists coupons through ShopCouponsPopupWindowAdapter. It closes from
 * tv_close, a tap outside or the back key. The adapter gets the caller's list once, and each
 * showAtLocation call notifies it before showing, so the rows reflect whatever the list holds at
 * that moment.
 */
package com.fenvemex.yhj.wedgit.shop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopCouponsPopupWindowAdapter;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;

import java.util.List;

/**
 * Bottom popup listing a shop's coupons (claim or view each one). It keeps the caller's list, so
 * coupons loaded later show the next time it opens.
 */
public class CouponsPopupWindow extends PopupWindow {
    private final ShopCouponsPopupWindowAdapter adapter;

    public CouponsPopupWindow(Activity activity, List<ShopCousPansListModel.CouspansListModel> list) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_shop_coupons, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background drawable, together with the outside-touchable and focusable
        // settings, is what lets a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.rv_coupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShopCouponsPopupWindowAdapter(R.layout.item_shop_coupons_popup);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this method refreshes the rows; showing the popup through showAsDropDown skips the
        // refresh.
        adapter.notifyDataSetChanged();
        super.showAtLocation(parent, gravity, x, y);
    }
}
