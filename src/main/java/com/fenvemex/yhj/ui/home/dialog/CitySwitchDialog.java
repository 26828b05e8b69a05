/*
 * Shows a prompt asking whether to switch to the given city, putting the name into a format
 * string, and reports the choice through SubmitClick. Cancel stores the city name joined with
 * ",true" in MyApplication and reports an empty string. Confirm reports the city name. A
 * SubmitClick must be set before either button is tapped, since both handlers call it directly.
 */
package com.fenvemex.yhj.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;

/**
 * 描述：切换弹窗
 */
public class CitySwitchDialog extends Dialog {
    private Context context;
    private String cityName;//地区名称
    private SubmitClick submitClick;

    public void setSubmitClick(SubmitClick submitClick) {
        this.submitClick = submitClick;
    }

    protected CitySwitchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor stores the context and city name that onCreate needs to build the
     * prompt.
     */
    public CitySwitchDialog(Context context, int themeResId, String cityName) {
        super(context, themeResId);
        this.cityName = cityName;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_switch_dialog);
        ((TextView) findViewById(R.id.tv_warn_content)).setText(String.format(context.getString(R.string.whether_to_switch), cityName));
        ((TextView) findViewById(R.id.button_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a city named A this stores "A,true", recording that the switch to A was
                // declined.
                MyApplication.setCitySwitch(cityName + "," + true);
                // An empty string tells the caller no switch was chosen, while confirm passes the
                // city name.
                submitClick.onClick("");
            }
        });
        ((TextView) findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClick.onClick(cityName);
            }
        });
    }

    public interface SubmitClick {
        void onClick(String city);
    }
}
