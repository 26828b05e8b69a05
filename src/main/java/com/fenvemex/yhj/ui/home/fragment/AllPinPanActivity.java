/*
 * Screen for choosing up to five brands from an indexed, sectioned list, reusing the city picker's
 * City model and adapter. initData reads the full list and the brands already chosen from the
 * Intent. initViews builds the list, the side index bar and a wrapping row of tags for the chosen
 * brands. Tapping a list item adds a tag through dismiss, and tapping a tag removes it. Confirm
 * broadcasts the chosen list and finishes, so the caller must listen for that broadcast action
 * rather than expect an activity result.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.SelectTagPopupWindowAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.ToastUtil;
import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.decoration.DividerItemDecoration;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.BrandSideIndexBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部品牌选择界面
 */
public class AllPinPanActivity extends BaseActivity implements BrandSideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    @BindView(R.id.iv_confirm)
    ImageView mIvConfirm;
    @BindView(R.id.cp_side_index_bar)
    BrandSideIndexBar mIndexBar;
    @BindView(R.id.cp_overlay)
    TextView mOverlayTextView;
    @BindView(R.id.cp_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_select_tag)
    RecyclerView rvSelectTag;
    private CityListAdapter mAdapter;
    /**
     * Replaced in initData by the "allData" extra. The empty list only exists until then.
     */
    private List<City> datas = new ArrayList<>();
    /**
     * Replaced by the "selectData" extra. dismiss adds to it, capped at five, and a tag tap
     * removes from it.
     */
    private List<City> selectDatas = new ArrayList<>();
    /**
     * Never filled here, so the adapter gets an empty hot list.
     */
    private List<City> Hotdatas = new ArrayList<>();
    private SelectTagPopupWindowAdapter selectTagPopupWindowAdapter;


    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);

        // initData must come first because the decorations and adapters in initViews are built
        // from the lists it loads.
        initData();
        initViews();

    }


    private void initViews() {
        // Row direction with wrapping lets the tags flow onto new lines as more are chosen.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvSelectTag.setLayoutManager(flexboxLayoutManager);
        selectTagPopupWindowAdapter = new SelectTagPopupWindowAdapter(R.layout.item_pop_pinpai);
        rvSelectTag.setAdapter(selectTagPopupWindowAdapter);
        // Shows the tag row with the preselected brands only when some were passed in.
        if (selectDatas.size() > 0) {
            rvSelectTag.setVisibility(View.VISIBLE);
            selectTagPopupWindowAdapter.addData(selectDatas);
            selectTagPopupWindowAdapter.notifyDataSetChanged();
        }
        mRecyclerView = findViewById(R.id.cp_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The section decoration reads the same datas list the adapter shows, so both must stay in
        // step.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, datas), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        mAdapter = new CityListAdapter(this, datas, Hotdatas, 0);
        mAdapter.autoLocate(true);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Refreshes the location item only once scrolling stops.
                        mAdapter.refreshLocationItem();
                        break;
                }
            }
        });
        mOverlayTextView = findViewById(R.id.cp_overlay);
        mIndexBar = findViewById(R.id.cp_side_index_bar);
        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        // Touches on the index bar call onIndexChanged, which scrolls the list to that section.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        selectTagPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectDatas and the adapter are changed at the same position, so the two lists
                // stay aligned. Removing the last tag also hides the row.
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


    }

    private void initData() {
        // Unchecked casts: the caller must put both extras as serializable lists of City.
        datas = (List<City>) getIntent().getSerializableExtra("allData");
        selectDatas = (List<City>) getIntent().getSerializableExtra("selectData");
    }

    @OnClick({R.id.iv_back, R.id.iv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm:
                // The extra uses the same "selectData" key this screen reads, so the caller can
                // pass the result back in next time.
                Intent sendIntent = new Intent("com.fenvemex.yhj.pinpai.data");
                sendIntent.putExtra("selectData", (Serializable) selectDatas);
                sendBroadcast(sendIntent);
                finish();

                break;
        }
    }

    @Override
    public void onIndexChanged(String section, int position) {
        mAdapter.scrollToSection(section);
    }

    @Override
    public void locate() {


    }

    @Override
    public void dismiss(int which, City data) {
        if (selectDatas.contains(data)) {
            ToastUtil.show(mContext, "该品牌已被选中!!");
            return;
        }
        if (selectDatas.size() >= 5) {
            ToastUtil.show(mContext, "最多只能选择五个品牌!!");
            return;
        }
        selectDatas.add(data);
        // The list was just added to, so this branch always shows the tag row.
        if (selectDatas.size() > 0) {
            rvSelectTag.setVisibility(View.VISIBLE);
        } else {
            rvSelectTag.setVisibility(View.GONE);
        }
        selectTagPopupWindowAdapter.addData(data);
        selectTagPopupWindowAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_pinpan;
    }


}
