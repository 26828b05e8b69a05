/*
 * Shows the user's coupons in three tabs, each backed by its own fragment in the conpom_frame
 * container. initView sets the title, builds the three fragments in a fixed order and adds only
 * the first one. onTabClicked maps a button id to an index, restyles the tabs with setSelect and
 * lets showFragment hide the current fragment and add or show the chosen one. The fragments and
 * mTabs arrays share indices 0 to 2, and currentTabIndex records which fragment is visible.
 * onViewClicked handles the back view and the three row views; the rows only restyle the buttons.
 */
package com.fenvemex.yhj.ui.my;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.DiscountsPagerAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.my.fragment.AlreadyUsedFragment;
import com.fenvemex.yhj.ui.my.fragment.ExpiredFragment;
import com.fenvemex.yhj.ui.my.fragment.UsefulDiscountsFragment;
import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.wedgit.shop.NestedViewPager;

/**
 * Description:我的优惠券页面
 */

public class MyDiscountsActivity extends BaseActivity {

    @BindView(R.id.line_use_valid)
    View line_use_valid;
    @BindView(R.id.tv_use_valid)
    TextView tv_use_valid;
    @BindView(R.id.line_have_used)
    View line_have_used;
    @BindView(R.id.tv_have_used)
    TextView tv_have_used;
    @BindView(R.id.line_over_date)
    View line_over_date;
    @BindView(R.id.tv_over_date)
    TextView tv_over_date;

    private static final String TAG = "MyDiscountsActivity";

    @BindView(R.id.viewpager)
    NestedViewPager viewPager;

    //使用按钮
    @BindView(R.id.btn_use)
    Button useButton;

    //已使用按钮
    @BindView(R.id.btn_used)
    Button usedButton;

    //过期按钮
    @BindView(R.id.btn_expired)
    Button expiredButton;
    private DiscountsPagerAdapter discountsPagerAdapter;

    /**
     * The index order (0 usable, 1 used, 2 expired) must match mTabs and the cases in setSelect.
     */
    private Fragment[] fragments;
    private UsefulDiscountsFragment usefulDiscountsFragment;
    private AlreadyUsedFragment alreadyUsedFragment;
    private ExpiredFragment expiredFragment;
    /**
     * The tab chosen by the latest onTabClicked; it starts at 0, the tab shown first.
     */
    private int index;
    /**
     * Index of the fragment currently shown; showFragment compares it with index and then updates
     * it.
     */
    private int currentTabIndex;
    private Button[] mTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_discounts;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText(getResources().getString(R.string.coupon));
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);

        init();
        usefulDiscountsFragment = new UsefulDiscountsFragment();
        alreadyUsedFragment = new AlreadyUsedFragment();
        expiredFragment = new ExpiredFragment();
        fragments = new Fragment[]{usefulDiscountsFragment, alreadyUsedFragment, expiredFragment};
        // Only the first fragment is added now; showFragment adds each of the others the first
        // time it is selected.
        getSupportFragmentManager().beginTransaction().
                add(R.id.conpom_frame, usefulDiscountsFragment).commit();
    }

    public void init() {
        // Buttons are looked up in the same order as fragments. Button 0 starts selected to match
        // the fragment added in initView.
        mTabs = new Button[3];
        mTabs[0] = findViewById(R.id.btn_use);
        mTabs[1] = findViewById(R.id.btn_used);
        mTabs[2] = findViewById(R.id.btn_expired);
        mTabs[0].setSelected(true);
    }

    /**
     * An id outside the three buttons leaves index unchanged, so the previous selection is applied
     * again.
     */
    public void onTabClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_use) {
            index = 0;
        } else if (id == R.id.btn_used) {
            index = 1;
        } else if (id == R.id.btn_expired) {
            index = 2;
        }
        setSelect(index);
        showFragment();
    }

    public void showFragment() {
        // Choosing the tab already shown skips the transaction. For example, going from 0 to 2
        // hides fragment 0, adds fragment 2 if it was never added, shows it, and the commit
        // applies all of these steps together.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.conpom_frame, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Runs even when the index is unchanged; deselecting and then reselecting the same button
        // leaves it selected.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    private void initViewPager() {
        viewPager.setAdapter(discountsPagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // 为ViewPager添加状态监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e(TAG, "onPageSelected  position=" + position);
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both the label styles and the current page start at the first tab.
        setSelect(0);
        viewPager.setCurrentItem(0);
    }


    /**
     * Highlights tab i with a bold 14sp label and sets the other two to normal 12sp; any other
     * value of i changes nothing.
     */
    private void setSelect(int i) {
        switch (i) {
            case 0:
                useButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                useButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                usedButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                usedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                expiredButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                expiredButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 1:
                usedButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                usedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                useButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                useButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                expiredButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                expiredButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                expiredButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                expiredButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                usedButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                usedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                useButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                useButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_use_valid, R.id.ll_have_used, R.id.ll_over_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // These rows only call setSelect, so the label styles change but the fragment shown
            // stays the same.
            case R.id.ll_have_used:
                setSelect(1);
                break;
            case R.id.ll_over_date:
                setSelect(2);
                break;
            case R.id.ll_use_valid:
                setSelect(0);
                break;
        }
    }

}
