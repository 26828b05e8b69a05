/*
 * Full-width bottom popup that lists service entries through GoodsServicePopupWindowAdapter, which
 * receives the list once, at construction. tv_service_done, a tap outside or the back key closes
 * it. tv_service_all closes it and opens GoodDetailsServiceActivity with the entries.
 */
package com.fenvemex.yhj.wedgit.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.GoodsServicePopupWindowAdapter;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.ui.shop.activity.GoodDetailsServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing a goods item's service guarantees, one name and description per row; its
 * "all" link opens the full list page (GoodDetailsServiceActivity).
 */
public class ServicePopupWindow extends PopupWindow {

    public ServicePopupWindow(Activity activity, List<GoodsDetailModel.DetailGoodsModel.ServiceInfo> list) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_goods_service, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with the outside-touchable and focusable settings,
        // lets a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.rv_service);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        GoodsServicePopupWindowAdapter adapter = new GoodsServicePopupWindowAdapter(R.layout.item_goods_service_popup);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        view.findViewById(R.id.tv_service_done).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_service_all).setOnClickListener(v -> {
            dismiss();
            // The list is copied at click time into an ArrayList, which is Serializable, so
            // putExtra takes the Serializable overload and the entries are serialized into the
            // intent under "serviceList".
            activity.startActivity(new Intent(activity, GoodDetailsServiceActivity.class).putExtra("serviceList", new ArrayList<>(list)));
        });
    }
}
