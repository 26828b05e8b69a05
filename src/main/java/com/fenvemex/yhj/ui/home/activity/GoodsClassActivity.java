/*
 * Two-level goods category screen: a vertical list of top categories on one side and a
 * three-column grid with the chosen category's subcategories. initView reads location and city
 * from the Intent, asks the presenter for the goods types, and builds both adapters over the lists
 * goodsList and goodsChildList. The presenter's reply arrives in showGoodsType, which fills the
 * category list and shows the first category's children. A category tap calls click, which swaps
 * the grid's contents and records currentPosition. A grid tap then opens GoodsClassDetailActivity
 * for the category at currentPosition and the tapped subcategory.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.GoodsClassAdapter;
import com.fenvemex.yhj.adapter.home.GoodsDetailClassAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.presenter.home.GoodsClassPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.view.home.GoodsClassView;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassActivity extends BaseActivity<GoodsClassPresenter>
        implements GoodsClassView,
        View.OnClickListener, GoodsClassAdapter.GoodsClassClickListener {

    @BindView(R.id.iv_ad_banner)
    ImageView iv_ad_banner;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.rv_goods_class)
    RecyclerView rv_goods_class;
    @BindView(R.id.rv_goods_details_class)
    RecyclerView rv_goods_details_class;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    private GoodsClassAdapter mGoodsClassAdapter;
    private GoodsDetailClassAdapter mGoodsDetailClassAdapter;

    /**
     * The code only clears and refills these two lists in place and then calls
     * notifyDataSetChanged; both adapters are given these same list objects.
     */
    private List<GoodsTypeModel.TypesBean> goodsList = new ArrayList<>();
    private List<GoodsTypeModel.TypesBean.ChildBean> goodsChildList = new ArrayList<>();

    private double currentLat;
    private double currentLng;
    private int cityId;
    /**
     * Index into goodsList of the category whose children fill the grid; it starts at 0, matching
     * the first category that showGoodsType shows.
     */
    private int currentPosition;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK,this);
        initData();
        initListener();
    }

    private void initData() {
        // A missing extra yields 0 for lat, lng and cityId.
        currentLat = getIntent().getDoubleExtra("lat", 0);
        currentLng = getIntent().getDoubleExtra("lng", 0);
        cityId = getIntent().getIntExtra("cityId", 0);
        if (cityId < 1) {
            /*
             * 当cityId不大于0，即未选定区域，则采用MyApplication中的城市
             */
            cityId = MyApplication.getCityId();
        }
        // The reply to this request comes back through showGoodsType.
        getPresenter().getGoodsType();
         /*
          商品大类
         */
        rv_goods_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mGoodsClassAdapter = new GoodsClassAdapter(goodsList, this);
        rv_goods_class.setAdapter(mGoodsClassAdapter);

        /*
         二级列表
         */
        rv_goods_details_class.setLayoutManager(new GridLayoutManager(this, 3));
        mGoodsDetailClassAdapter = new GoodsDetailClassAdapter();
        mGoodsDetailClassAdapter.setNewData(goodsChildList);
        rv_goods_details_class.setAdapter(mGoodsDetailClassAdapter);
        mGoodsDetailClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), GoodsClassDetailActivity.class);
                // The parent is taken from currentPosition, not from the grid position, which only
                // indexes that parent's child list.
                intent.putExtra("typeBean", goodsList.get(currentPosition));
                // The detail screen selects tab childPosition + 1, because its first tab is the
                // "all" entry; for example, tapping the first grid cell (0) opens tab 1.
                intent.putExtra("childPosition", position);
                intent.putExtra("lat", currentLat);
                intent.putExtra("lng", currentLng);
                intent.putExtra("cityId", cityId);
                startActivity(intent);
            }
        });

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_ad_banner.setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        ll_search.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_class;
    }

    @Override
    public GoodsClassPresenter onBindPresenter() {
        return new GoodsClassPresenter(this);
    }

    @Override
    public void showGoodsType(GoodsTypeModel model) {
        goodsList.clear();
        // Replaces the top categories with the loaded ones.
        goodsList.addAll(model.getTypes());
        mGoodsClassAdapter.notifyDataSetChanged();
        // The category click callback is attached only once data has arrived.
        mGoodsClassAdapter.setListener(this);
        // With an empty result, neither list gets any entries and the grid stays as it was.
        if (goodsList.size() > 0) {
            // A category whose child list is null shows no subcategories.
            if (goodsList.get(0).getClild() != null) {
                goodsChildList.addAll(goodsList.get(0).getClild());
            }
            mGoodsDetailClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, GoodsSearchActivity.class);
                // The search screen receives type 4 here; the detail screen opens the same screen
                // with type 2 and a typeId.
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void click(int position) {
        goodsChildList.clear();
        currentPosition = position;
        if (goodsList.get(position).getClild() != null) {
            goodsChildList.addAll(goodsList.get(position).getClild());
        }
        mGoodsDetailClassAdapter.notifyDataSetChanged();
    }

}
