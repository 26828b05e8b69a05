/*
 * Broadcast receiver that finishes the activity passed to its constructor when an intent with the
 * action com.fenvemex.yhj.update.phone arrives. Built with the no-argument constructor, it holds
 * no activity and does nothing.
 */
package com.fenvemex.yhj.ui.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * desc:修改了手机号
 */
public class UpdatePhoneRegister extends BroadcastReceiver {
    private Activity activity;

    public UpdatePhoneRegister(Activity activity) {
        this.activity = activity;

    }
    public UpdatePhoneRegister(){}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.fenvemex.yhj.update.phone")){
            if (activity!=null)
            activity.finish();

        }

    }
}
