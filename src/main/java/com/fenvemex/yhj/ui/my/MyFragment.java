/*
 * Drives the profile tab from the session in MyApplication: refresh runs whenever the fragment
 * becomes visible, loading the session avatar and, when a user id is set, asking
 * PersonMsgPresenter for the profile. onPersonMsgSuccess then fills the name and phone and keeps
 * the phone and bind flag for the settings screen. Each click is checked against the session
 * before a screen opens, and only the settings screen gets extras.
 */
package com.fenvemex.yhj.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.my.FootPrintFragmentAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.me.PersonMsgBean;
import com.fenvemex.yhj.presenter.me.PersonMsgPresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.view.my.IPersonMsgView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 「我的」tab: the profile header (a login entry while logged out), the entries to this area's
 * screens and the footprints pager. It reloads whenever it comes into view, so a login or logout
 * elsewhere shows at once.
 */
public class MyFragment extends BaseFragment<PersonMsgPresenter> implements IPersonMsgView {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vp_footprint)
    ViewPager viewPager;
    /**
     * Last phone from the profile, null while logged out or before the reply; handed to the
     * settings screen.
     */
    private String mPhone;
    /**
     * Bind flag from the profile, sent to the settings screen as "wxbind".
     */
    private int mWxbind;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public PersonMsgPresenter onBindPresenter() {
        return new PersonMsgPresenter(this);
    }

    @Override
    protected void initView() {
        List<BaseFragment> fragments = new ArrayList<>();
        // A single page, titled by the one-element list.
        fragments.add(new ScanShopsFragment());
        viewPager.setAdapter(new FootPrintFragmentAdapter(getChildFragmentManager(), mContext, fragments,
                Collections.singletonList("浏览过的店铺")));
    }

    /**
     * Loading is tied to visibility in refresh instead.
     */
    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume alone misses show and hide switches, and onHiddenChanged misses returns from
        // other activities, so both call refresh.
        if (!isHidden()) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    private void refresh() {
        // The avatar is the session's, so a new one uploaded in MyInfoActivity shows here too.
        Glide.with(this).load(MyApplication.getAvatar()).placeholder(R.mipmap.home_classes)
                .error(R.mipmap.home_classes).into(civAvatar);
        // A user id of 0 is treated as logged out; any other id loads the profile.
        if (MyApplication.getUId() != 0) {
            getPresenter().onPersonMsg();
            return;
        }
        // Logged out: clear the stored phone and show the login prompt in place of a name.
        mPhone = null;
        tvNickname.setText(R.string.login_register);
        tvPhone.setText("");
    }

    @Override
    public void onPersonMsgSuccess(Object o) {
        PersonMsgBean.UserBean user = ((PersonMsgBean) o).getUser();
        // Kept for the settings screen, which receives them on the next click.
        mPhone = user.getMobile();
        mWxbind = user.getIs_bind_wx();
        tvNickname.setText(user.getNickname());
        tvPhone.setText(mPhone);
    }

    @OnClick({R.id.ll_header, R.id.tv_collect, R.id.tv_coupon, R.id.tv_follow, R.id.tv_sign_in, R.id.tv_feedback,
            R.id.tv_histroy_feedback, R.id.tv_contact_us, R.id.tv_setting})
    public void onViewClicked(View view) {
        // Every entry but contact us needs an account.
        if (MyApplication.getUId() == 0 && view.getId() != R.id.tv_contact_us) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Class<?> screen;
        switch (view.getId()) {
            case R.id.ll_header:
                screen = MyInfoActivity.class;
                break;
            case R.id.tv_collect:
                screen = CollectActivity.class;
                break;
            case R.id.tv_coupon:
                screen = MyDiscountsActivity.class;
                break;
            case R.id.tv_follow:
                screen = FollowActivity.class;
                break;
            case R.id.tv_sign_in:
                screen = SignInActivity.class;
                break;
            case R.id.tv_feedback:
                screen = FeedbackActivity.class;
                break;
            case R.id.tv_histroy_feedback:
                screen = HistroyFeedbackActivity.class;
                break;
            case R.id.tv_contact_us:
                screen = ContactUsActivity.class;
                break;
            // Only tv_setting is left from the click list, so default stands for it.
            default:
                screen = SettingActivity.class;
                break;
        }
        Intent intent = new Intent(mContext, screen);
        // mPhone may still be null if the profile reply has not come.
        if (screen == SettingActivity.class) {
            intent.putExtra("phone", mPhone);
            intent.putExtra("wxbind", mWxbind);
        }
        startActivity(intent);
    }
}
