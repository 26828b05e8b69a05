/*
 * Hosts the app's four bottom tabs and checks for a newer app version once the view is set up.
 * initView wires the RadioGroup listener, shows the first tab and asks the MainP presenter for
 * version data. The presenter answers through showData, which hands the returned version to
 * showUpDialog. Tab switching keeps each fragment under a fixed tag in the FragmentManager, so a
 * fragment is created once and afterwards only shown again. updateUrl is set in showData and read
 * later by the update dialog's confirm button.
 */
package com.fenvemex.yhj.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.VersionModel;
import com.fenvemex.yhj.presenter.MainP;
import com.fenvemex.yhj.ui.find.fragment.FindFragment;
import com.fenvemex.yhj.ui.home.fragment.HomeFragment;
import com.fenvemex.yhj.ui.my.MyFragment;
import com.fenvemex.yhj.ui.shop.fragment.ShopFragment;
import com.fenvemex.yhj.update.AppUpdater;
import com.fenvemex.yhj.utils.AppMarketUtils;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.VersionManager;
import com.fenvemex.yhj.view.MainView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity<MainP> implements MainView {
    /**
     * Index of the selected tab, 0 to 3, matching the cases in switchFragment; the RadioGroup
     * listener sets it before each switch.
     */
    private int position = 0;
    /**
     * Filled only by initFragment, in the order home, shop, find, my; getFragment reads it by that
     * index.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Kept as a field so the confirm callback can dismiss the same dialog it belongs to.
     */
    private UpdateDialogFragment updateDialogFragment;
    /**
     * Download address from the last version response; showData stores it before any dialog is
     * shown, and the confirm callback reads it at click time for the fallback download.
     */
    private String updateUrl;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    private Fragment tempFragment;
    /**
     * The fragment shown by the previous switchFragment call; the next switch hides it so only one
     * tab is visible in frameLayout.
     */
    private Fragment preFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isHasImmersion() {
        return false;
    }

    @Override
    public void initView() {
        // The listener is attached before the first switch. rb_home is checked inside initListener
        // before the listener exists, so that check fires no callback, and switchFragment(0) shows
        // the home tab explicitly.
        initListener();
        switchFragment(0);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        //请求版本号
        getPresenter().getAppVersion(getApplicationContext());
    }

    @Override
    public MainP onBindPresenter() {
        return new MainP(this);
    }


    private void initListener() {
        rgMain.check(R.id.rb_home);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to a tab index: rb_home 0, rb_community 1, rb_cart 2, rb_user
                // 3, and any other id falls back to home. Index 1 shows the fragment tagged shop
                // and index 2 the one tagged find.
                switch (checkedId) {
                    case R.id.rb_cart:
                        position = 2;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("param1", "value1");
                        break;
                    case R.id.rb_community:
                        position = 1;
                        break;
                    case R.id.rb_home:
                        position = 0;
                        break;
                    case R.id.rb_user:
                        position = 3;
                        break;
                    default:
                        position = 0;
                        break;
                }
                switchFragment(position);
            }
        });
    }

    /**
     * Builds the list getFragment reads; the order sets each fragment's index, so reordering these
     * lines changes what getFragment(i) returns.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ShopFragment());
        fragments.add(new FindFragment());
        fragments.add(new MyFragment());
    }

    /**
     * Returns null while the list is null or empty, for example before initFragment has run;
     * otherwise position must lie in 0 to size minus 1, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    private BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    /**
     * Shows the tab at position in frameLayout. Each case looks its fragment up by tag first, so a
     * fragment already known to the manager is reused instead of recreated; only on the first
     * visit is a new instance added under its tag. Selecting home, then shop, then home: the first
     * call adds tag first, the second adds tag shop, and the third finds first already added and
     * only shows it.
     */
    private void switchFragment(int position) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Stays null for a position outside 0 to 3; then nothing is added and preFragment becomes
        // null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = supportFragmentManager.findFragmentByTag("first");
                if (fragment == null) {
                    fragment = new HomeFragment();
                    fragmentTransaction.add(R.id.frameLayout, fragment, "first").commit();
                } else {
                    // isAdded separates a fragment that is attached and only hidden, which can
                    // just be shown, from one the manager knows by tag but has not added.
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment).commit();
                    } else {
                        fragmentTransaction.add(R.id.frameLayout, fragment, "first").commit();
                    }
                }
                break;
            case 1:
                fragment = supportFragmentManager.findFragmentByTag("shop");
                if (fragment == null) {
                    fragment = new ShopFragment();
                    fragmentTransaction.add(R.id.frameLayout, fragment, "shop").commit();
                } else {
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment).commit();
                    } else {
                        fragmentTransaction.add(R.id.frameLayout, fragment, "shop").commit();
                    }
                }
                break;
            case 2:
                fragment = supportFragmentManager.findFragmentByTag("find");
                if (fragment == null) {
                    fragment = new FindFragment();
                    fragmentTransaction.add(R.id.frameLayout, fragment, "find").commit();
                } else {
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment).commit();

                    } else {
                        fragmentTransaction.add(R.id.frameLayout, fragment, "find").commit();
                    }
                }
                break;
            case 3:
                fragment = supportFragmentManager.findFragmentByTag("my");
                if (fragment == null) {
                    fragment = new MyFragment();
                    fragmentTransaction.add(R.id.frameLayout, fragment, "my").commit();
                } else {
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment).commit();
                    } else {
                        fragmentTransaction.add(R.id.frameLayout, fragment, "my").commit();
                    }
                }
                break;
        }
        // On the very first call preFragment is null, so nothing is hidden; later calls ask the
        // same transaction object to hide the previous tab.
        if (preFragment != null) {
            fragmentTransaction.hide(preFragment);
        }
        // Recorded so the next switch can hide this tab.
        preFragment = fragment;
    }

    @Override
    public void showData(VersionModel versionModel) {
        // A null response means no update check at all.
        if (versionModel == null) {
            return;
        }
        String version_number = versionModel.getVersion_number();
        int update_type = versionModel.getUpdate_type();
        //下载地址
        updateUrl = versionModel.getDownload_url();
        // Without a download URL no dialog is offered, because the fallback download in the
        // confirm callback needs it.
        if (TextUtils.isEmpty(updateUrl)) {
            Log.d("MainActivity", "接口未返回下载地址！");
            return;
        }
        // Only update types 1 and 2 show a dialog, and the type is passed through unchanged to
        // UpdateDialogFragment; any other value shows nothing.
        if (update_type == 1) {
            showUpDialog(version_number, versionModel.getDesc(), 1);
        } else if (update_type == 2) {
            showUpDialog(version_number, versionModel.getDesc(), 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Compares the installed version name with newVersionName segment by segment as integers, and
     * prompts only when newVersionName is newer. Installed 1.2.3 against 1.3: 2 < 3 in the second
     * segment, so update. 1.2 against 1.2.1: equal prefix and a longer new version, so update. 1.2.1
     * against 1.2, or 1.3 against 1.2.9: no update.
     */
    private void showUpDialog(String newVersionName, String desc, int type) {
        boolean needUpdate = false;
        boolean samePrefix = true;
        // A failure while reading or parsing, such as a segment like 2a or a null installed
        // version name, lands in the catch below with needUpdate still false. needUpdate only
        // becomes true just before the loop breaks, so a bad version string never shows the
        // dialog.
        try {
            String versionName = VersionManager.getVersionName(mContext);
            String[] oldVersion = versionName.split("\\.");
            String[] newVersion = newVersionName.split("\\.");
            for (int i = 0; i < newVersion.length; i++) {
                // The installed version has run out of segments; the length check after the loop
                // decides.
                if (i == oldVersion.length) {
                    break;
                } else if (Integer.parseInt(oldVersion[i]) < Integer.parseInt(newVersion[i])) {
                    needUpdate = true;
                    break;
                } else if (Integer.parseInt(oldVersion[i]) > Integer.parseInt(newVersion[i])) {
                    samePrefix = false;
                    break;
                } else {
                    needUpdate = false;
                }
            }
            // Reached when every compared segment was equal; a longer new version then counts as
            // newer, so 1.2 against 1.2.0 also prompts.
            if (!needUpdate && samePrefix) {//前缀相同
                needUpdate = newVersion.length > oldVersion.length;
            }
        } catch (Exception e) {
            Log.d("MainActivity", "版本更新解析失败！");
        }
        try {
            if (needUpdate) {
                // The dialog is built with the true flag and the update type, and its confirm
                // listener is set before it is shown.
                updateDialogFragment = UpdateDialogFragment.getInstance(newVersionName, desc, true, type);
                updateDialogFragment.setCommitClickListener(new UpdateDialogFragment.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        // Prefers opening an app store. Only when gotoMarket returns false does
                        // the app download the package itself from updateUrl, saved as yzj.apk.
                        boolean isGotoMarket = AppMarketUtils.gotoMarket(getApplicationContext());//启动应用商店更新
                        if (!isGotoMarket) {
                            //若应用商店不存在，则使用默认下载方式
                            AppUpdater.Builder appUpdateBuilder = new AppUpdater.Builder();
                            appUpdateBuilder.serUrl(updateUrl).setFilename("yzj.apk").build(MainActivity.this).start();
                        }
                        // The dialog is dismissed in both cases.
                        updateDialogFragment.dismiss();
                    }
                });
                // Shown under the tag update; any exception while building or showing the dialog
                // is caught and dropped, so then no dialog appears.
                updateDialogFragment.show(getSupportFragmentManager(), "update");
            }
        } catch (Exception e) {
        }
    }
}
