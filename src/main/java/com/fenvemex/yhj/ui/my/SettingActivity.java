/*
 * Settings screen that shows the cache size and the app version, with rows for personal info,
 * account security, clearing the cache and logging out. initView reads the phone and the wxbind
 * value from the launching intent. It also registers an UpdatePhoneRegister for the update-phone
 * action, so a broadcast with that action finishes this screen; onDestroy unregisters it. All four
 * rows go through onViewClicked, which builds at most one Intent and starts it at the end.
 */
package com.fenvemex.yhj.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.utils.CacheManager;
import com.fenvemex.yhj.utils.SharePrefUtil;
import com.fenvemex.yhj.utils.StatusBarColorManager;
import com.fenvemex.yhj.utils.VersionManager;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cookie_size)
    TextView tvCookieSize;
    @BindView(R.id.ll_clear_cookie)
    LinearLayout llClearCookie;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_exit)
    Button btnExit;
    private int mWxbind;
    private String mPhone;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView() {
        initTitle();
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_color_1b1b1d));
        tvTitle.setText(getResources().getString(R.string.account_safe));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        //获取缓存大小
        String cacheSize = CacheManager.getTotalCacheSize(this);
        tvCookieSize.setText(cacheSize);
        tvVersion.setText(VersionManager.getVersionName(this));

        StatusBarColorManager.onChangeStatuBarColor(this, R.color.bg_color_1b1b1d);

        mPhone = getIntent().getStringExtra("phone");
        // wxbind is 0 when the intent has no such extra.
        mWxbind = getIntent().getIntExtra("wxbind", 0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenvemex.yhj.update.phone");
        // The receiver keeps this activity so that it can finish it when the phone-changed
        // broadcast arrives.
        register = new UpdatePhoneRegister(SettingActivity.this);
        registerReceiver(register, filter);

    }

    /**
     * Kept so that onDestroy unregisters the same receiver instance that was registered.
     */
    private UpdatePhoneRegister register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onDestroy runs before initView has registered the
        // receiver.
        if (register != null) unregisterReceiver(register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @OnClick({R.id.ll_personal_info, R.id.ll_account_security, R.id.ll_clear_cookie, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Stays null in branches that open nothing, so the check at the end starts at most one
        // activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_clear_cookie://清除缓存
                CacheManager.clearAllCache(SettingActivity.this);
                // The size is read again after clearing, so the label shows the new value.
                tvCookieSize.setText(CacheManager.getTotalCacheSize(this));
                break;
            case R.id.btn_exit://退出登录
                // Logging out removes the stored access_token, clears the info held by the app and
                // the cache, and closes this screen. LoginActivity is then started by the shared
                // startActivity call below.
                SharePrefUtil.removeKey(SettingActivity.this, "access_token");
                intent = new Intent(mContext, LoginActivity.class);
                //退出app.清除所有保存的信息
                MyApplication.cleanInfo();
                CacheManager.clearAllCache(SettingActivity.this);
                finish();
                break;
            case R.id.ll_account_security://账户安全
                // Without a phone number nothing opens. Otherwise AccountSecurityActivity gets the
                // number and the bind value under the keys phone2 and wxbind2.
                if (!TextUtils.isEmpty(mPhone)) {
                    intent = new Intent(mContext, AccountSecurityActivity.class);
                    intent.putExtra("phone2", mPhone);
                    intent.putExtra("wxbind2", mWxbind);
                }
                break;
                case R.id.ll_personal_info://个人信息
                intent=new Intent(mContext,MyInfoActivity.class);
                    break;
        }
        if (intent != null)
            startActivity(intent);

    }

}
