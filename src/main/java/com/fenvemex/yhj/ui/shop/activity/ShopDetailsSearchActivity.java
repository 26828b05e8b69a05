package com.fenvemex.yhj.ui.shop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopDetailsSearchListAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.presenter.shop.ShopDetailsSearchPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IGoodsSearchView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店内搜索：按关键词搜索一个商家（extra "businessId"）的商品，分页加载，点击进入商品详情。
 */
public class ShopDetailsSearchActivity extends BaseActivity<ShopDetailsSearchPresenter> implements IGoodsSearchView {
    /**
     * s_type of the search endpoint for the goods of one shop.
     */
    private static final int S_TYPE_SHOP_GOODS = 3;

    @BindView(R.id.tv_search_word)
    EditText editText;
    @BindView(R.id.tv_search_delete)
    ImageView deleteImage;
    @BindView(R.id.srl_search)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_search)
    RecyclerView recyclerView;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;

    private int businessId;
    private int page = 1;
    private int limit = 20;
    private String sort = "asc";
    /**
     * The keyword of the last search; refresh and load-more page through it.
     */
    private String keyword = "";
    private ShopDetailsSearchListAdapter searchAdapter;
    private List<GoodsSerachModel.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details_search;
    }

    @Override
    public void initView() {
        businessId = getIntent().getIntExtra("businessId", -1);
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(refresh -> search(1));
        refreshLayout.setOnLoadMoreListener(refresh -> search(page + 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(this, getResources().getColor(R.color.activity_bg_f8), 1, 1));
        searchAdapter = new ShopDetailsSearchListAdapter(list);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", list.get(position).getId());
            intent.putExtra("position", position);
            startActivity(intent);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                deleteImage.setVisibility(s.length() < 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void search(int page) {
        this.page = page;
        // After page and limit the presenter takes longitude, latitude, shop id, keyword, sort
        // and s_type.
        getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(),
                businessId, keyword, sort, S_TYPE_SHOP_GOODS);
    }

    @Override
    public ShopDetailsSearchPresenter onBindPresenter() {
        return new ShopDetailsSearchPresenter(this);
    }

    @Override
    public void showData(GoodsSerachModel model) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (model != null && model.getList() != null) {
            list.addAll(model.getList());
        }
        searchAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_home_search, R.id.tv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home_search:
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showShortToast("请输入搜索内容！");
                    return;
                }
                keyword = editText.getText().toString();
                search(1);
                break;
            case R.id.tv_search_delete:
                editText.setText("");
                break;
        }
    }
}
