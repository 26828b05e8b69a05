/*
 * Shows one top-level goods category as swipeable tabs: a synthetic "all" tab comes first,
 * followed by one tab per subcategory, and each tab is a GoodsClassFragment inside a ViewPager.
 * initData reads the category bean, the preselected child index, the location and the city from
 * the Intent, falling back to MyApplication's city when no city was passed. It then builds the
 * titles and fragmentList lists index by index, hands both to GoodsClassFragmentAdapter, and links
 * the TabLayout to the pager. The tab listener is added before the tabs are created, so the
 * preselected tab gets its bold styling. The toolbar buttons go back, open a category-scoped
 * search, or open the collection screen.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.GoodsClassFragmentAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.presenter.home.GoodsClassDetailPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.home.fragment.GoodsClassFragment;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.view.home.GoodsClassDetailView;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassDetailActivity extends BaseActivity<GoodsClassDetailPresenter>
        implements GoodsClassDetailView,
        View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_Back;
    @BindView(R.id.iv_goods_collect)
    ImageView collectImage;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_goods_class_name)
    TextView tv_goods_class_name;
    @BindView(R.id.tab_goods_class_name)
    TabLayout tab_goods_class_name;
    @BindView(R.id.vp_goods_list)
    ViewPager vp_goods_list;

    private GoodsClassFragmentAdapter mClassFragmentAdapter;
    /**
     * Pages for the ViewPager; entry i belongs to titles entry i.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles: index 0 is the synthetic "all" entry and index i > 0 is the parent's child i -
     * 1.
     */
    private List<GoodsTypeModel.TypesBean.ChildBean> titles = new ArrayList<>();

    private GoodsTypeModel.TypesBean typesBean;
    private double currentLat;
    private double currentLng;

    private int cityId;
    private int selectChildPosition;
    private int sort = 1;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK,this);
        initData();
        initListener();
    }

    private void initData() {
        typesBean = (GoodsTypeModel.TypesBean) getIntent().getSerializableExtra("typeBean");
        // -1 means no tab is preselected, so the pager stays on the first tab, "all".
        selectChildPosition = getIntent().getIntExtra("childPosition", -1);
        currentLat = getIntent().getDoubleExtra("lat", 0);
        currentLng = getIntent().getDoubleExtra("lng", 0);
        cityId = getIntent().getIntExtra("cityId", 0);
        if (cityId < 1) {
            /*
             * 当cityId不大于0，即未选定区域，则采用MyApplication中的城市
             */
            cityId = MyApplication.getCityId();
        }
//添加二级分类数据
        GoodsTypeModel.TypesBean.ChildBean childBean = new GoodsTypeModel.TypesBean.ChildBean();
        childBean.setName(getString(R.string.type_all));
        // When the category has children, the header shows the category name; otherwise there is
        // only the "all" tab and the header shows its text.
        if (typesBean != null && typesBean.getClild() != null && typesBean.getClild().size() > 0) {
            titles.clear();
            titles.add(childBean);
            titles.addAll(typesBean.getClild());
            tv_goods_class_name.setText(typesBean.getName());
        } else {
            titles.add(childBean);
            tv_goods_class_name.setText(childBean.getName());
        }

        // Subcategory ids are offset by one against the tabs; for example, children A (id 7) and B
        // (id 9) give titles [all, A, B] and fragments with subcategory ids 0, 7 and 9, where 0
        // stands for the "all" tab.
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                fragmentList.add(new GoodsClassFragment(typesBean.getId(), 0, typesBean.getName(),cityId, currentLng, currentLat));
            } else {
                fragmentList.add(new GoodsClassFragment(typesBean.getId(), typesBean.getClild().get(i - 1).getId(), typesBean.getName(), cityId,currentLng, currentLat));
            }
        }
        mClassFragmentAdapter = new GoodsClassFragmentAdapter(getSupportFragmentManager(), this, fragmentList, titles);
        vp_goods_list.setAdapter(mClassFragmentAdapter);
        // A tab's custom view is inflated the first time it is selected or unselected; the
        // selected tab gets 15 sp bold text and the others 12 sp regular text.
        tab_goods_class_name.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text1 = tab.getCustomView().findViewById(android.R.id.text1);
                // Reusing the TabLayout's colour state list keeps the selected and unselected
                // colours the TabLayout defines.
                text1.setTextColor(tab_goods_class_name.getTabTextColors());
                text1.setTextSize(15);
                text1.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text1 = tab.getCustomView().findViewById(android.R.id.text1);
                text1.setTextColor(tab_goods_class_name.getTabTextColors());
                text1.setTextSize(12);
                text1.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates one tab per adapter page from the adapter's page titles; the listener added
        // above is already in place when the first tab is selected.
        tab_goods_class_name.setupWithViewPager(vp_goods_list);

        if (selectChildPosition != -1) {
            // +1 skips the "all" tab, so child index 0 selects the first real subcategory at tab
            // 1.
            tab_goods_class_name.getTabAt(selectChildPosition + 1).select();//设置TabLayout的选中位置
        }
    }

    private void initListener() {
        iv_Back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        collectImage.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_class_detail;
    }

    @Override
    public GoodsClassDetailPresenter onBindPresenter() {
        return new GoodsClassDetailPresenter(this);
    }

    @Override
    public void showData(GoodsListModel model) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, GoodsSearchActivity.class);
                // The search is limited to this category's id and passes type 2, where the
                // category list screen passes 4.
                intent.putExtra("typeId", typesBean.getId());
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.iv_goods_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
            default:
                break;

        }
    }
}
