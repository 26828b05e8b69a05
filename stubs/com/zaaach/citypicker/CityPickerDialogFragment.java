// Stand-in for the CityPicker fork's full-screen dialog: the located city on top, then the cities
// the app's server serves, grouped A-Z with a side index; a tap reports the pick.
package com.zaaach.citypicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.adapter.decoration.DividerItemDecoration;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.BrandSideIndexBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's picker, which has a search box and fills its hot-city section with default
 * cities when none are given, this stub has no search box and hands the adapter an empty hot-city
 * list.
 */
public class CityPickerDialogFragment extends DialogFragment implements InnerListener {
    static final String TAG = "CityPicker";
    /** The cities the app's server knows, by city code, in pinyin order. */
    private static final List<City> CITIES = Arrays.asList(new City(441900, "东莞市", "dongguan"),
            new City(440100, "广州市", "guangzhou"), new City(440300, "深圳市", "shenzhen"));
    int animationStyle;
    LocatedCity locatedCity;
    OnPickListener listener;
    private CityListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        float dp = ctx.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text(ctx, "选择城市", 17, "#333333");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = text(ctx, "取消", 15, "#999999");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        bar.addView(cancel);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp));

        List<City> data = new ArrayList<>();
        data.add(locatedCity != null ? locatedCity : new LocatedCity(null, null, 0));
        data.addAll(CITIES);
        FrameLayout body = new FrameLayout(ctx);
        RecyclerView list = new RecyclerView(ctx);
        LinearLayoutManager lm = new LinearLayoutManager(ctx);
        list.setLayoutManager(lm);
        list.addItemDecoration(new SectionItemDecoration(ctx, data), 0);
        list.addItemDecoration(new DividerItemDecoration(ctx), 1);
        adapter = new CityListAdapter(ctx, data, new ArrayList<>(), locatedCity != null ? LocateState.SUCCESS : LocateState.LOCATING);
        adapter.autoLocate(true);
        adapter.setInnerListener(this);
        adapter.setLayoutManager(lm);
        list.setAdapter(adapter);
        body.addView(list);
        TextView overlay = text(ctx, null, 32, "#FFFFFF");
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(View.GONE);
        body.addView(overlay, new FrameLayout.LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
        BrandSideIndexBar index = new BrandSideIndexBar(ctx);
        index.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(ctx));
        index.setOverlayTextView(overlay).setOnIndexChangedListener((section, position) -> adapter.scrollToSection(section));
        body.addView(index, new FrameLayout.LayoutParams((int) (24 * dp), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private static TextView text(Context ctx, String s, int sp, String color) {
        TextView tv = new TextView(ctx);
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    public void onStart() {
        Window w = getDialog().getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (animationStyle != 0) w.setWindowAnimations(animationStyle);
        super.onStart();
    }

    void locationChanged(LocatedCity city, int state) {
        if (adapter != null) adapter.updateLocateState(state, city);
    }

    @Override
    public void dismiss(int position, City data) {
        dismiss();
        if (listener != null) listener.onPick(position, data);
    }

    @Override
    public void locate() {
        if (listener != null) listener.onLocate();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancel();
    }
}
