/*
 * Shows a shop's goods as two linked lists: categories on the left and the goods of the selected
 * category on the right. initView reads the shop id, wires both adapters and asks the presenter
 * for categories. The presenter answers through showData, which selects the first category and
 * requests its goods. The goods arrive in showGoodsData. Clicking a category requests that
 * category's goods instead. A broadcast receiver, registered in initView and unregistered in
 * onDestroy, adjusts a listed item's collect count. Both lists are cleared and refilled in place,
 * so the adapters always see the same list objects.
 */
package com.fenvemex.yhj.ui.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopLeftAdapter;
import com.fenvemex.yhj.adapter.shop.ShopRightAdapter;
import com.fenvemex.yhj.modle.shop.ShopGoodsListModel;
import com.fenvemex.yhj.modle.shop.ShopTypeModel;
import com.fenvemex.yhj.presenter.shop.ShopGoodsMenuPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.view.shop.IShopGoodsMenuView;
import com.fenvemex.yhj.wedgit.StaggeredDividerItemDecoration;
import com.fenvemex.yhj.wedgit.shop.MenuAppBarStateChangeListener;
import com.fenvemex.yhj.wedgit.shop.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-click callback for the left category list only; the goods list uses its own
 * anonymous listener.
 */
public class ShopGoodsMenuFragment extends BaseFragment<ShopGoodsMenuPresenter> implements IShopGoodsMenuView, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "ShopGoodsMenuFragment";

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.left_list)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.goods_list)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.menu_layout)
    CoordinatorLayout mMenuCoordinatorLayout;
    @BindView(R.id.goods_menu_layout)
    LinearLayout mGoodsMenuLayout;
    @BindView(R.id.ll_not_data)
    LinearLayout emptyLayout;

    ShopLeftAdapter leftAdapter;
    ShopRightAdapter rightAdapter;

    /**
     * The same list object is given to ShopLeftAdapter and afterwards only cleared and refilled,
     * never replaced.
     */
    private List<ShopTypeModel> typeList = new ArrayList<>();
    private List<ShopGoodsListModel.GoodsListModel> goodsList = new ArrayList<>();

    /**
     * Used only when the fragment is created without a shop id.
     */
    private int shopId = 77;

    /**
     * Sent with limit on every goods request and reset to 1 whenever the category changes.
     */
    private int page = 1;
    private int limit = 15;
    private CollectReceiver receiver;

    public ShopGoodsMenuFragment() {
    }

    public ShopGoodsMenuFragment(int shopId) {
        this.shopId = shopId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        setArguments(args);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods_menu;
    }

    @Override
    protected void initView() {
        // Falls back to the field's current value when the arguments lack "shopId".
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId", shopId);
        }
        mAppBarLayout.addOnOffsetChangedListener(new MenuAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The static flag is true only in the fully expanded state; any other reported
                // state sets it to false.
                NestedViewPager.sIsMenuExpand = (state == State.EXPANDED);
            }
        });

        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new ShopLeftAdapter(typeList);
        mLeftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(this);
        // The categories come back through showData.
        getPresenter().getData(shopId);


        // A staggered grid with one span lays the goods out in a single vertical column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(manager);
        mGoodsRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 5));

        rightAdapter = new ShopRightAdapter(goodsList);
        mGoodsRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // CollectReceiver reads "position" and "goodId" extras from its broadcasts and
                // checks them against this same list.
                intent.putExtra("goodsId", goodsList.get(i).getId());
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });

        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.special");
        receiver = new CollectReceiver();
        // Registered on the host activity, so it must be unregistered there; onDestroy does this.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public ShopGoodsMenuPresenter onBindPresenter() {
        return new ShopGoodsMenuPresenter(this);
    }

    @Override
    public void showData(List<ShopTypeModel> list) {
        // Clearing first means a null or empty response leaves no stale categories behind.
        typeList.clear();

        if (null != list && list.size() > 0) {
            typeList.addAll(list);
            // Index 0 is highlighted and its goods are requested before the list is redrawn.
            leftAdapter.setSelected(0);
            //右侧加载列表
            getPresenter().getShopGoodsList(shopId, typeList.get(0).getId(), page, limit);
            leftAdapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.GONE);
            mGoodsMenuLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mGoodsMenuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoodsData(ShopGoodsListModel model) {

        // A null model or a null inner list leaves the goods list empty instead of failing.
        goodsList.clear();
        if (null != model && null != model.getList()) {
            goodsList.addAll(model.getList());
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Moves the highlight to the clicked category; notifyDataSetChanged redraws every row so
        // the old highlight also clears.
        leftAdapter.setSelected(i);
        leftAdapter.notifyDataSetChanged();

        // A new category starts from the first page again.
        page = 1;
        //右侧加载列表
        getPresenter().getShopGoodsList(shopId, typeList.get(i).getId(), page, limit);
    }

    class CollectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.special")) {
                int position = intent.getIntExtra("position", -1);
                int goodId = intent.getIntExtra("goodId", -1);
                // Ignores a broadcast whose extras are missing (the -1 defaults), whose position
                // is outside the list, or whose id no longer matches that row. For example,
                // position 3 with only 2 goods listed is dropped, and so is a stale index after a
                // category switch.
                if (position < 0 || goodsList.size() <= position || goodId == -1 || goodId != goodsList.get(position).getId()) {
                    return;
                }
                // isCancel true lowers the count by one, otherwise it rises by one; only that row
                // is then redrawn.
                if (intent.getBooleanExtra("isCancel", false)) {
                    goodsList.get(position).setCollect_count(goodsList.get(position).getCollect_count() - 1);
                } else {
                    goodsList.get(position).setCollect_count(goodsList.get(position).getCollect_count() + 1);
                }
                rightAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second pass through onDestroy skip unregistering.
        if (null != receiver) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
