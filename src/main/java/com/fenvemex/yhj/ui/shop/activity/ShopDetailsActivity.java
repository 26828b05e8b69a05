/*
 * Shows one shop's details: initView reads ids and coordinates from the launch intent, builds a
 * two-page pager (goods menu, then comments), and asks the presenter for the details and the
 * coupon list. The presenter answers through showDetailsData, couspansListsSuccess and
 * attentionStoreSuccess, which fill model and cousPansDatas. Click handlers that read model check
 * it for null first, since a tap can come before the details arrive. Pager swipes and tab taps
 * both go through setSelect to keep the tab highlight in step with the page. A receiver registered
 * in initView and removed in onDestroy adds one to the shown comment count for each new-comment
 * broadcast.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopPagerAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.presenter.shop.ShopDetailsPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.shop.fragment.ShopCommentFragment;
import com.fenvemex.yhj.ui.shop.fragment.ShopGoodsMenuFragment;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.utils.MapUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.shop.IShopDetailsView;
import com.fenvemex.yhj.wedgit.shop.AppBarLayoutScrollBehavior;
import com.fenvemex.yhj.wedgit.shop.CouponsPopupWindow;
import com.fenvemex.yhj.wedgit.shop.ShopInfoDetailLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements IShopDetailsView, AppBarLayoutScrollBehavior.OnAppBarListener {

    private static final String TAG = "ShopDetailsActivity";
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_shop_details_address)
    TextView addressText;
    @BindView(R.id.tv_shop_active)
    TextView mShopActive;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.line_goods)
    View lineGoods;
    @BindView(R.id.line_comments)
    View lineComments;
    @BindView(R.id.tv_soucang)
    TextView collectImage;
    @BindView(R.id.tv_shop_details_location)
    TextView locationText;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;

    @BindView(R.id.sliding_tabs)
    LinearLayout tabsLayout;
    @BindView(R.id.rv_shop_photos)
    RecyclerView photoRecyclerView;
    @BindView(R.id.tv_shop_details_distance)
    TextView distanceText;
    /**
     * Header that renders the loaded model; it is found with findViewById in initViewPager instead
     * of being bound by annotation.
     */
    ShopInfoDetailLayout shopInfoDetailLayout;
    private AppBarLayoutScrollBehavior mAppBarLayoutBehavior;

    /**
     * Page list: index 0 is the goods menu and index 1 is the comments page, the same positions
     * setSelect handles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ShopCommentFragment commentFragment;
    /**
     * Used for the fragments, coupons, follow, search and add-comment screens, while shopId is
     * used for the details request, sharing and the unfollow broadcast; both are -1 when the extra
     * is missing.
     */
    private int businessId;
    private int shopId;
    private float latitude;
    private float longitude;
    private ShopPagerAdapter shopPagerAdapter;
    private CommentReceiver receiver;
    /**
     * Passed in by the launcher and sent back unchanged in the unfollow broadcast and to
     * ShopNextDetailsActivity; -1 when absent.
     */
    private int position = -1;
    /**
     * Null until the presenter delivers details, and set back to null if it delivers null.
     */
    private ShopDetailsModel model;
    /**
     * Created on the first coupon tap and reused afterwards; it is built with the same list
     * instance that couspansListsSuccess refills in place.
     */
    CouponsPopupWindow couponsPopupWindow;

    private int cityId;
    /**
     * Never replaced, only cleared and refilled, so the instance given to the popup stays the
     * current one.
     */
    private List<ShopCousPansListModel.CouspansListModel> cousPansDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initView() {
        //修改状态栏颜色
        AppUtils.setStatusBarColor(Color.BLACK, this);
        shopId = getIntent().getIntExtra("shopId", -1);
        businessId = getIntent().getIntExtra("businessId", -1);
        cityId = getIntent().getIntExtra("cityId", -1);
        // A missing extra (-1) or zero falls back to the application's city id.
        if (cityId < 1) {
            cityId = MyApplication.getCityId();
        }
        // Both default to 0f, and they go to the details request in longitude-then-latitude order.
        longitude = getIntent().getFloatExtra("longitude", 0f);
        latitude = getIntent().getFloatExtra("latitude", 0f);
        position = getIntent().getIntExtra("position", -1);
        initViewPager();
        // The action string matches the check in CommentReceiver; the registration is undone in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.fenvemex.yhj.home.shop.comment");
        receiver = new CommentReceiver();
        registerReceiver(receiver, filter);
    }

    private void initViewPager() {
        shopInfoDetailLayout = findViewById(R.id.shop_info_header_view);
        // Clearing first keeps a repeated call from adding duplicate pages.
        fragments.clear();
        fragments.add(new ShopGoodsMenuFragment(businessId));

        commentFragment = new ShopCommentFragment(businessId);
        fragments.add(commentFragment);
        shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(shopPagerAdapter);
        // With only two pages, this limit keeps both alive, so commentFragment stays attached when
        // showDetailsData pushes scores into it.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Highlights the first tab directly instead of waiting for the page listener to do it.
        setSelect(0);
        mViewPager.setCurrentItem(0);

        // Two independent requests; their results can arrive in either order through
        // showDetailsData and couspansListsSuccess.
        getPresenter().getShopDetailsData(shopId, longitude,latitude,cityId);
        getPresenter().coupansLists(businessId);
    }

    @Override
    public void onTitleBarItemClick(int viewId) {
        Intent it = null;
        switch (viewId) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_share:
                // Nothing to share until the details have loaded.
                if (model == null) break;
                it = new Intent(mContext, ShareActivity.class);
                it.putExtra("title", model.getName());
                it.putExtra("id", shopId);
                it.putExtra("shareTag", "300");
                // Adds the image extra only when the preview URL is non-empty.
                if (!TextUtils.isEmpty(model.getPreview_image())) {
                    it.putExtra("imageUrl", model.getPreview_image());
                }
                startActivity(it);
                break;
            case R.id.iv_title_search:
                it = new Intent(mContext, ShopDetailsSearchActivity.class);
                it.putExtra("businessId", businessId);
                startActivity(it);
                break;
            case R.id.tv_soucang:
                if (AppUtils.isLogin(ShopDetailsActivity.this)) {
                    // The result comes back in attentionStoreSuccess, which flips the shown follow
                    // state.
                    getPresenter().attentionStore(businessId);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initEnd(int result) {
    }

    @Override
    public ShopDetailsPresenter onBindPresenter() {
        return new ShopDetailsPresenter(this);
    }

    @Override
    public void showDetailsData(ShopDetailsModel model) {
        // The model is stored even when null, so the click handlers see that no details are
        // loaded.
        this.model = model;
        if (model == null) {
            return;
        }

        shopInfoDetailLayout.updateData(model, this);
        ShopDetailsModel.BusinessShopModel bsModel = model
                .getBusiness_shop();
        // A status of 1 means followed ("已关注", black background); any other value shows "关注" on an
        // orange background.
        if (model.getAttention_status() == 1) {
            collectImage.setText("已关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.black, 30f);
            collectImage.setBackground(shapeColor);
        } else {
            collectImage.setText("关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.bg_color_FF7725, 30f);
            collectImage.setBackground(shapeColor);
        }

        // The comment count is passed as a string into the store_reviews format.
        tvComments.setText(String.format(getString(R.string.store_reviews), "" + model.getComment_count()));
        distanceText.setText(String.format(getString(R.string.away_from_you),
                model.getDistance()));

        this.locationText.setText(model.getAddress());
        this.addressText.setText(model.getAddress());
        // Each coupon name is preceded by " | ", so the text starts with the separator; for
        // example, coupons A and B give " | A | B".
        String actives = "";
        for (ShopDetailsModel.BusinessShopCouponsModel couponsModel : model.getBusiness_shop_coupons()) {
            actives = actives + " | " + couponsModel.getName();
        }
        if (model.getBusiness_shop_coupons().size() > 0) {
            mShopActive.setText(actives);
        } else {
            // An empty coupon list shows "暂无优惠券" (no coupons) instead.
            mShopActive.setText("暂无优惠券");
        }

        // Without the business shop part, the score rows and initAppBar are skipped.
        if (bsModel == null) return;
        //最下面的各种评分
        commentFragment.setScoreViewData(bsModel.getScore_general(), bsModel.getScore_server(),
                bsModel.getScore_goods(), bsModel.getScore_environ(), bsModel.getStatisfied_degree());
        initAppBar();
    }

    /**
     * Flips attention_status locally on success instead of reloading the details.
     */
    @Override
    public void attentionStoreSuccess(String msg) {
        if (model.getAttention_status() == 1) {
            model.setAttention_status(0);
            collectImage.setText("关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.bg_color_FF7725, 30f);
            collectImage.setBackground(shapeColor);
            // On unfollow, broadcasts shopId and the launch position so receivers of this action
            // know which shop at which position lost its follow.
            Intent intent = new Intent("com.fenvemex.yhj.cancel.shop.focus");
            intent.putExtra("shopId", shopId);
            intent.putExtra("position", position);
            sendBroadcast(intent);
        } else {
            model.setAttention_status(1);
            collectImage.setText("已关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.black, 30f);
            collectImage.setBackground(shapeColor);

        }
    }

    @Override
    public void couspansListsSuccess(List<ShopCousPansListModel.CouspansListModel> cousPansDatas) {
        // Replaces the contents in place, so the list shared with the popup keeps the same
        // instance.
        if (this.cousPansDatas.size() > 0) {
            this.cousPansDatas.clear();
        }
        this.cousPansDatas.addAll(cousPansDatas);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_soucang, R.id.ll_location, R.id.ll_title_back, R.id.ll_shop_details_info,
            R.id.iv_phone, R.id.iv_shop_details_phone, R.id.iv_comment, R.id.ll_goods, R.id.ll_comments,R.id.ll_shop_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment:
                // Returns early when not logged in or before the details have loaded.
                if (!AppUtils.isLogin(this) || model == null) return;
                Intent commentIntent = new Intent(this, ShopAddCommentActivity.class);
                commentIntent.putExtra("business_shop_id", businessId);
                commentIntent.putExtra("name", model.getName());
                commentIntent.putExtra("imageUrl", model.getPreview_image());
                startActivity(commentIntent);
                break;
            case R.id.iv_phone:
            case R.id.iv_shop_details_phone:
                if (model != null && !TextUtils.isEmpty(model.getPhone_number())) {
                    Intent intent =
                            new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getPhone_number()));
                    startActivity(intent);

                }
                break;
            case R.id.ll_goods:
                // Tab taps set the page and also recolor the labels: dark 2A2A2A for the selected
                // tab and grey B9B9B9 for the other.
                setSelect(0);
                mViewPager.setCurrentItem(0);
                tvGoods.setTextColor(getResources().getColor(R.color.text_color_2A2A2A));
                tvComments.setTextColor(getResources().getColor(R.color.text_color_B9B9B9));
                break;
            case R.id.ll_comments:
                setSelect(1);
                mViewPager.setCurrentItem(1);
                tvGoods.setTextColor(getResources().getColor(R.color.text_color_B9B9B9));
                tvComments.setTextColor(getResources().getColor(R.color.text_color_2A2A2A));
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_location:
                // The model holds the coordinates as strings, and they are parsed to double here;
                // a shop without them opens no map.
                if (model == null || TextUtils.isEmpty(model.getLatitude()) || TextUtils.isEmpty(model.getLongitude())) return;
                // Double.parseDouble throws NumberFormatException if a non-empty coordinate string
                // is not numeric.
                MapUtil.openMap(this, Double.parseDouble(model.getLatitude()),
                        Double.parseDouble(model.getLongitude()),
                        model.getAddress());
                break;
            case R.id.ll_shop_details_info:
                // ShopNextDetailsActivity reads the loaded details, so it opens only once they are here.
                if (model == null) return;
                Intent intent = new Intent(getBaseContext(), ShopNextDetailsActivity.class);
                // Passes the whole model as an extra, together with the ids and the launch
                // position.
                intent.putExtra("datas", model);
                intent.putExtra("businessId", businessId);
                intent.putExtra("shopId", shopId);
                intent.putExtra("position", position);
                startActivity(intent);
                break;

            case R.id.ll_shop_coupons:
                // When not logged in, the tap opens LoginActivity for result with request code
                // 100, and onActivityResult then reloads the coupons.
                if (AppUtils.isLogin2()) {
                    if (cousPansDatas.size() > 0) {
                        if (couponsPopupWindow == null) {
                            couponsPopupWindow = new CouponsPopupWindow(ShopDetailsActivity.this, cousPansDatas);
                            couponsPopupWindow.setAnimationStyle(R.style.anim_popup_bottom);
                        }
                        // A tap while it shows only dismisses it; its dismiss listener restores the
                        // window.
                        if (couponsPopupWindow.isShowing()) {
                            couponsPopupWindow.dismiss();
                            break;
                        } else {
                            // Anchored to the tapped view at the bottom of the screen, using the
                            // slide-up style set when the popup was created.
                            couponsPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        }
                        // Dims the activity window to alpha 0.7 while the popup shows; the dismiss
                        // listener set below puts the alpha back to 1.0, and each show replaces
                        // the previous listener.
                        final WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.7f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                        couponsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                lp.alpha = 1.0f;
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(lp);
                            }
                        });
                    } else {
                        // With an empty coupon list, the tap only shows a toast.
                        ToastUtil.show(getBaseContext(), "暂无优惠券");
                    }
                } else {
                    Intent intentLogin = new Intent(this, LoginActivity.class);
                    intentLogin.putExtra("type", 10000);
                    startActivityForResult(intentLogin, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the coupons after returning from the login screen
        if (resultCode == 120 && requestCode == 100) {
            getPresenter().coupansLists(businessId);
        }
    }

    /**
     * Resets both tabs, then makes the label of the selected one bold and colors its underline; a
     * position other than 0 or 1 leaves both tabs reset.
     */
    private void setSelect(int position) {
        reSetTab();
        switch (position) {
            case 0:  //  商品
                llQiandao.setVisibility(View.GONE);
                tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineGoods.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_dd));
                break;
            case 1: //  评价
                llQiandao.setVisibility(View.GONE);
                tvComments.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineComments.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_dd));
                break;
            default:
        }
    }

    /**
     * Sets both labels back to normal weight and both underlines to white, and hides llQiandao.
     */
    private void reSetTab() {
        llQiandao.setVisibility(View.GONE);
        tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvComments.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        lineGoods.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        lineComments.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the receiver makes a second pass skip unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is not registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void initAppBar() {
    }

    /**
     * Updates the count locally instead of reloading the details; for example, 12 becomes 13 and
     * the label is reformatted.
     */
    class CommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the details have loaded there is no count to bump; the load brings it.
            if (intent.getAction().equals("com.fenvemex.yhj.home.shop.comment") && model != null) {
                model.setComment_count(model.getComment_count() + 1);
                tvComments.setText(String.format(getString(R.string.store_reviews), "" + model.getComment_count()));
            }
        }
    }
}
