// Stand-in for AndPermission's Setting: opens the app's system settings page and reports the return.
package com.yanzhenjie.permission;

import androidx.fragment.app.Fragment;

public class Setting {
    public interface Action {
        void onAction();
    }

    private final Fragment fragment;
    private Action comeback;

    Setting(Fragment fragment) {
        this.fragment = fragment;
    }

    public Setting onComeback(Action comeback) {
        this.comeback = comeback;
        return this;
    }

    public void start() {
        AndPermission.Host host = new AndPermission.Host();
        host.setting = this;
        host.attach(fragment);
    }

    void comeback() {
        if (comeback != null) comeback.onAction();
    }
}
