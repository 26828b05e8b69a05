/*
 * Shows a vertical list of shop rows with a back button, and uses no presenter. initView is called
 * by the base activity. It makes the back button call finish, sets up the list with a divider and
 * a FollowShopAdapter, then fills the list once with eleven entries. Nothing changes the list
 * after that.
 */
package com.fenvemex.yhj.ui.my;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.FollowShopAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    //关注商户列表
    private ArrayList<String> mShopDatas = new ArrayList<>();
    private FollowShopAdapter followShopAdapter;

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(v -> finish());
        // The layout manager and the divider get the application context from MyApplication rather
        // than this activity.
        LinearLayoutManager layoutManager=new LinearLayoutManager(MyApplication.getContext());
        rv_list.setLayoutManager(layoutManager);
        rv_list.addItemDecoration(new ItemDecoration(MyApplication.getContext(), getResources().getColor(R.color.activity_bg_f8),1,5));
        followShopAdapter=new FollowShopAdapter(mShopDatas);
        rv_list.setAdapter(followShopAdapter);
        // Rows are added after the adapter was built from mShopDatas; the notifyDataSetChanged
        // below makes the list show them.
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        mShopDatas.add("1");
        followShopAdapter.notifyDataSetChanged();
    }
}
