/*
 * A full-width filter popup for goods, with a brand selection and a minimum and maximum price.
 * Building it inflates the layout, wires the brand grid, the selected-tag row and the reset and
 * confirm buttons, loads the brand list for the current city, and registers a receiver that can
 * replace the selection from a broadcast. Tapping brand cells fills a selection of at most five,
 * shown as wrapping tags, and tapping a tag removes it. The last grid cell opens the full brand
 * screen with both lists. Confirm passes the selection and the price texts to the listener set
 * through setOnClickListener, so that listener must be set first.
 */
package com.fenvemex.yhj.wedgit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.PinpanShowPWAdapter;
import com.fenvemex.yhj.adapter.shop.SelectTagPopupWindowAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.BaseSubject;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.home.fragment.AllPinPanActivity;
import com.fenvemex.yhj.utils.ToastUtil;
import com.zaaach.citypicker.model.City;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商品筛选PopupWindow
 */
public class GoodsSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used to inflate the layout, start the brand activity and show toasts.
     */
    private Context mContext;
    private RecyclerView rvSelectTag, rvShowTag;
    private EditText etMinPrice;
    private EditText etMaxPrice;
    private SelectTagPopupWindowAdapter selectTagPopupWindowAdapter;
    private PinpanShowPWAdapter pinpanShowPWAdapter;
    private MyDataOnClickListener listener;
    /**
     * Brands loaded for the current city; a brand-grid position indexes straight into this list,
     * and each successful load replaces its contents.
     */
    private List<City> datas = new ArrayList<>();
    /**
     * Chosen brands in tap order, kept position-for-position with the tag adapter so a tag tap can
     * remove the same index from both; the grid handler caps it at five, and the receiver swaps in
     * a new list.
     */
    private List<City> selectDatas = new ArrayList<>();
    /**
     * Read again from the application on every initData call.
     */
    private int cityId;
    private final PinpaiDataReceiver receiver;

    public GoodsSelectPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // The views and adapters must exist before initData starts, because its response handler
        // writes to rvShowTag and pinpanShowPWAdapter.
        initPopupWindow();
        initData();
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.pinpai.data");
        receiver = new PinpaiDataReceiver();
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_select_popupwindow, null);
        setContentView(view);
        setBackgroundDrawable(null);
        // Focusable lets the two price EditTexts take keyboard input inside the popup.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        rvSelectTag = view.findViewById(R.id.rv_select_tag);
        rvShowTag = view.findViewById(R.id.rv_show_tag);
        etMinPrice = view.findViewById(R.id.et_min_price);
        etMaxPrice = view.findViewById(R.id.et_max_price);
        RelativeLayout rlReset = view.findViewById(R.id.rl_reset);
        RelativeLayout rlConfirm = view.findViewById(R.id.rl_confirm);
        // Row direction with wrapping lets the selected tags flow onto new lines as they are
        // added.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        rvSelectTag.setLayoutManager(manager);
        selectTagPopupWindowAdapter = new SelectTagPopupWindowAdapter(R.layout.item_pop_pinpai);
        rvSelectTag.setAdapter(selectTagPopupWindowAdapter);
        // Brands are laid out four per row.
        rvShowTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        pinpanShowPWAdapter = new PinpanShowPWAdapter(R.layout.item_show_pinpai);
        rvShowTag.setAdapter(pinpanShowPWAdapter);
        pinpanShowPWAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 最后一项打开全部品牌页面
                if (position == adapter.getItemCount() - 1) {
                    Intent intent = new Intent(mContext, AllPinPanActivity.class);
                    // Both fields are ArrayLists, so the Serializable casts hold and the lists
                    // travel as intent extras.
                    intent.putExtra("selectData", (Serializable) selectDatas);
                    intent.putExtra("allData", (Serializable) datas);
                    mContext.startActivity(intent);
                } else if (position < datas.size()) {
                    // Any other brand cell maps to the same index in datas; blank cells do nothing.
                    City city = datas.get(position);
                    if (selectDatas.contains(city)) {
                        ToastUtil.show(mContext, "\u8be5\u54c1\u724c\u5df2\u88ab\u9009\u4e2d!!");
                    } else {
                        // With five brands already chosen, a sixth tap shows a toast and leaves
                        // both lists unchanged.
                        if (selectDatas.size() >= 5) {
                            ToastUtil.show(mContext, "\u6700\u591a\u53ea\u80fd\u9009\u62e9\u4e94\u4e2a\u54c1\u724c!!");
                        } else {
                            selectDatas.add(city);
                            // The size is at least one right after add, so in practice this makes
                            // the tag row visible.
                            if (selectDatas.size() > 0) {
                                rvSelectTag.setVisibility(View.VISIBLE);
                            } else {
                                rvSelectTag.setVisibility(View.GONE);
                            }
                            // The adapter gets the same item separately, which keeps its order
                            // matching selectDatas for later removal by position.
                            selectTagPopupWindowAdapter.addData(city);
                            selectTagPopupWindowAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        selectTagPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped index from both the list and the adapter; when that was the
                // last tag the row is also hidden, and with an empty list nothing happens.
                if (selectDatas.size() > 1) {
                    selectDatas.remove(position);
                    selectTagPopupWindowAdapter.remove(position);
                    selectTagPopupWindowAdapter.notifyDataSetChanged();
                } else if (selectDatas.size() == 1) {
                    selectDatas.remove(position);
                    selectTagPopupWindowAdapter.remove(position);
                    selectTagPopupWindowAdapter.notifyDataSetChanged();
                    rvSelectTag.setVisibility(View.GONE);
                }
            }
        });
        rlReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the prices and the selection but leaves the brand grid and the
                // loaded brands untouched.
                etMinPrice.setText("");
                etMaxPrice.setText("");
                selectDatas.clear();
                selectTagPopupWindowAdapter.replaceData(selectDatas);
                selectTagPopupWindowAdapter.notifyDataSetChanged();
                rvSelectTag.setVisibility(View.GONE);
            }
        });
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the live selection list and the raw, unparsed price texts, which can
                // be empty; the popup stays open.
                listener.onDataClick(selectDatas, etMinPrice.getText().toString(), etMaxPrice.getText().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dismisses the popup for any view this listener is attached to.
        dismiss();
    }

    public void initData() {
        // Public, so calling it again reloads brands for whatever city the application now
        // reports.
        cityId = MyApplication.getCityId();
        NetServices
                .getApi()
                .getPinPaiLists(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubject<List<City>>() {
                    @Override
                    public void onNext(List<City> cityList) {
                        // Clearing first makes a repeated load replace the brands instead of
                        // appending to them.
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        datas.addAll(cityList);
                        // An empty response hides the grid entirely.
                        if (datas.size() <= 0) {
                            rvShowTag.setVisibility(View.GONE);
                        } else {
                            rvShowTag.setVisibility(View.VISIBLE);
                        }
                        // The adapter is given datas itself, so grid positions keep matching
                        // indexes in datas.
                        pinpanShowPWAdapter.replaceData(datas);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors fall to BaseSubject's handling; the grid keeps whatever it showed
                        // before.
                        super.onError(throwable);
                    }
                });
    }

    class PinpaiDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are ignored.
            if ("com.fenvemex.yhj.pinpai.data".equals(action)) {
                Serializable extra = intent.getSerializableExtra("selectData");
                // A missing extra arrives as null and fails instanceof, so it leaves the current
                // selection unchanged just like a non-list extra.
                if (!(extra instanceof List)) {
                    return;
                }
                List<City> received = new ArrayList<>();
                // Items that are not City objects are dropped, so the selection holds only City
                // objects.
                for (Object item : (List<?>) extra) {
                    if (item instanceof City) {
                        received.add((City) item);
                    }
                }
                // The received list replaces the current selection instead of being merged into
                // it. An empty one clears the tags and hides their row.
                selectDatas = received;
                if (selectDatas.size() > 0) {
                    rvSelectTag.setVisibility(View.VISIBLE);
                } else {
                    rvSelectTag.setVisibility(View.GONE);
                }
                // The tag adapter is pointed at the new list so its positions match selectDatas
                // again.
                selectTagPopupWindowAdapter.replaceData(selectDatas);
                selectTagPopupWindowAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must be called before the confirm button is tapped, since the confirm handler calls the
     * listener directly.
     */
    public void setOnClickListener(MyDataOnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the chosen brands and the raw minimum and maximum price strings when confirm is
     * tapped.
     */
    public interface MyDataOnClickListener {
        void onDataClick(List<City> list, String minPrice, String maxPrice);
    }
}
