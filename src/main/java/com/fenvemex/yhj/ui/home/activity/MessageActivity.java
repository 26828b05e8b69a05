/*
 * Shows messages in three tabs: followed messages, received replies and system messages. Each tab
 * is a fragment page in a ViewPager. initView fills the tab titles and fragments in matching order
 * and registers a listener that bolds the selected tab's text. It then gives the pager an adapter
 * and links the TabLayout to it. The presenter is a MessagePresenter, and the showData callback
 * does nothing.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.FootPrintFragmentAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.presenter.home.MessagePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.home.fragment.FollowedMsgFragment;
import com.fenvemex.yhj.ui.home.fragment.ReceivedReplyFragment;
import com.fenvemex.yhj.ui.home.fragment.SystemMsgFragment;
import com.fenvemex.yhj.view.home.IMesaageView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements IMesaageView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_message_type)
    TabLayout tab_message_type;
    @BindView(R.id.vp_message_list)
    ViewPager vp_message_list;
    /**
     * Titles and fragments are kept in step by index, and both go to the pager adapter.
     */
    private List<String> titles=new ArrayList<>();
    private List<BaseFragment> fragmentList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        tv_title.setText("消息");
        //关注消息
        titles.add("关注消息");
        //收到回复
        titles.add("收到回复");
        //系统消息
        titles.add("系统消息");
        // On an empty list, inserting at indexes 0, 1 and 2 is the same as appending. The order
        // must match the titles above.
        fragmentList.add(0,new FollowedMsgFragment());
        fragmentList.add(1,new ReceivedReplyFragment());
        fragmentList.add(2,new SystemMsgFragment());
        // The listener is registered before setupWithViewPager creates the tabs, so it is already
        // in place when the first tab is selected.
        tab_message_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is inflated on first use by either callback. Its layout must
                // contain a TextView with the id text1.
                if (tab.getCustomView()==null){
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(android.R.id.text1);
                // The TabLayout's colour list is copied so the custom text still changes colour
                // between selected and unselected. Only the typeface differs between the two
                // callbacks.
                textView.setTextColor(tab_message_type.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(android.R.id.text1);
                textView.setTextColor(tab_message_type.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        vp_message_list.setAdapter(new FootPrintFragmentAdapter(getSupportFragmentManager(), mContext, fragmentList, titles));
        // Builds one tab per adapter page and keeps the selected tab and the current page in sync
        // in both directions.
        tab_message_type.setupWithViewPager(vp_message_list);
    }

    @Override
    public BasePresenter onBindPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void showData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
