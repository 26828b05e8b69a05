/*
 * Hosts two favourites lists, goods and content, in one frame and switches between them with two
 * tab buttons, starting on the tab given by the "type" extra. The fragments array, the mTabs array
 * and the index fields all use 0 for goods and 1 for content. index is the requested tab and
 * currentTabIndex is the one on screen, and showFragment brings the two in line. The title bar's
 * right text toggles edit mode on the visible fragment, and a tab click turns edit mode off.
 */
package com.fenvemex.yhj.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.utils.StatusBarColorManager;

public class CollectActivity extends BaseActivity {

  @BindView(R.id.collect_frame)
  FrameLayout frameLayout;
  /**
   * Indexed like mTabs: 0 is goods and 1 is content.
   */
  private Fragment[] fragments;
  /**
   * The tab on screen. It starts at 0 because goods is the fragment added first in initView.
   */
  private int currentTabIndex;
  /**
   * The requested tab, taken from the type extra and later from tab clicks.
   */
  private int index;
  private Button[] mTabs;
  private CollectGoodsFragment goodsFragment;
  private CollectContentFragment contentFragment;
  /**
   * One flag shared by both tabs. Every tab click sets it to false, so the newly shown list starts
   * outside edit mode.
   */
  private boolean isEdit = false;

  @Override
  public void initView() {
    initTitle();
    tvTitle.setText(getResources().getString(R.string.collect));
    tvTitle.setTextColor(getResources().getColor(R.color.black));
    rightTextView.setVisibility(View.VISIBLE);
    rightTextView.setTextColor(getResources().getColor(R.color.text_color_626262));
    rightTextView.setText(getResources().getString(R.string.edit));

    // For a type other than 0 or 1, init selects the goods tab and goods is shown, but the edit
    // toggle has no branch for that index and does nothing until a tab is clicked.
    index = getIntent().getIntExtra("type", 0);

    StatusBarColorManager.onChangeStatuBarColor(this, R.color.black);

    // Flips isEdit for the fragment matching index and switches the label between edit and
    // complete.
    rightTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (index == 0) {
          isEdit = !isEdit;
          if (isEdit) {
            rightTextView.setText(getResources().getString(R.string.complete));
            // goodsFragment is assigned later in initView, which finishes before any click can
            // reach this listener.
            goodsFragment.showDeleteLayout(true);
          } else {
            rightTextView.setText(getResources().getString(R.string.edit));
            goodsFragment.showDeleteLayout(false);
          }

        } else if (index == 1) {
          isEdit = !isEdit;
          if (isEdit) {
            rightTextView.setText(getResources().getString(R.string.complete));
            contentFragment.showDeleteLayout(true);
          } else {
            rightTextView.setText(getResources().getString(R.string.edit));
            contentFragment.showDeleteLayout(false);
          }
        }
      }
    });

    // init must run before showFragment, which reads mTabs.
    init();
    goodsFragment = new CollectGoodsFragment();
    contentFragment = new CollectContentFragment();

    fragments = new Fragment[] { goodsFragment, contentFragment };
    // Goods is always added first because currentTabIndex starts at 0. For index 1, showFragment
    // hides it and adds content. Fragments the system restored after a recreation give way to the
    // new ones.
    FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
    for (Fragment restored : getSupportFragmentManager().getFragments()) {
      trx.remove(restored);
    }
    trx.add(R.id.collect_frame, goodsFragment).commit();
    if (index == 1) {
      showFragment();
    }
  }

  public void init() {
    mTabs = new Button[2];
    mTabs[0] = findViewById(R.id.btn_product);
    mTabs[1] = findViewById(R.id.btn_content);
    if (index == 1) {
      mTabs[1].setSelected(true);
    } else {
      mTabs[0].setSelected(true);
    }
  }

  /**
   * 切换 fragment的 tab
   */
  public void onTabClicked(View view) {
    // Turns off edit mode on the other tab's fragment and resets the label, then showFragment
    // performs the switch.
    switch (view.getId()) {
      case R.id.btn_product:
        index = 0;

        if (contentFragment != null) {
          isEdit = false;
          contentFragment.showDeleteLayout(false);
          rightTextView.setText(getResources().getString(R.string.edit));
        }

        break;
      case R.id.btn_content:
        index = 1;

        if (goodsFragment != null) {
          isEdit = false;
          goodsFragment.showDeleteLayout(false);
          rightTextView.setText(getResources().getString(R.string.edit));
        }
        break;
    }
    showFragment();
  }

  /**
   * When the tab changes, hides the current fragment, adds the target the first time it is needed
   * and shows it, all in one transaction. Tab selection and currentTabIndex are updated on every
   * call. For example, starting with type 1, currentTabIndex 0 and index 1 hide goods, add and
   * show content, select tab 1 and set currentTabIndex to 1.
   */
  public void showFragment() {

    if (currentTabIndex != index) {
      FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
      trx.hide(fragments[currentTabIndex]);
      // Each fragment joins the frame only the first time its tab is shown, and later switches
      // only hide and show it.
      if (!fragments[index].isAdded()) {
        trx.add(R.id.collect_frame, fragments[index]);
      }
      trx.show(fragments[index]).commit();

    }
    mTabs[currentTabIndex].setSelected(false);
    mTabs[index].setSelected(true);
    currentTabIndex = index;

  }

  private Fragment tempFragment;

  private void switchFragment(Fragment fragment, BaseFragment newFragment) {
    if (tempFragment != newFragment) {
      tempFragment = newFragment;
      if (newFragment != null) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!newFragment.isAdded()) {
          if (fragment != null) {
            ft.hide(fragment);
          }
          ft.add(R.id.collect_frame, newFragment).commit();
        } else {
          if (fragment != null) {
            ft.hide(fragment);
          }
          ft.show(newFragment).commit();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_collect;
  }

  @Override
  public BasePresenter onBindPresenter() {
    return null;
  }
}
