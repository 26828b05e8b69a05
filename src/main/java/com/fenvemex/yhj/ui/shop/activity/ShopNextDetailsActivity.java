/*
 * Shows one shop's detail screen from a ShopDetailsModel passed in the launching Intent: name,
 * scores, opening hours, avatar, address, coupon names, follow state, an album strip and a grid of
 * service tags. initView reads the extras, asks the presenter for the shop's coupons and then
 * fills the views from the model. The presenter answers through couspansListsSuccess, which
 * refills cousPansDatas, and through attentionStoreSuccess, which flips the follow state.
 * onViewClicked routes taps to search, share, licence viewing, follow, map, dialer, the coupon
 * popup or login. Login is started for request 110, and a result of 120 reloads the coupons.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopNextDetaTagAdapter;
import com.fenvemex.yhj.adapter.shop.ShopNextDetailImgAdapter;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.presenter.shop.ShopDetailsPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.MapUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.shop.IShopDetailsView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.fenvemex.yhj.wedgit.shop.CouponsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IShopDetailsView so the ShopDetailsPresenter built in onBindPresenter can report
 * results back to this screen.
 */
public class ShopNextDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements IShopDetailsView {
    private static final String TAG = "ShopDetailsActivity";
    @BindView(R.id.tv_store_name)
    TextView mShopName;
    @BindView(R.id.shop_details_business_time)
    TextView mShopTime;
    @BindView(R.id.tv_shop_details_total_score)
    TextView mShopTotalScore;
    @BindView(R.id.tv_shop_details_score)
    TextView mShopDetailsScore;
    @BindView(R.id.tv_shop_active)
    TextView mShopActive;
    @BindView(R.id.tv_type_coupons)
    TextView mShopTypeCoupons;

    @BindView(R.id.civ_avatar)
    ImageView mIvAvatar;
    /**
     * The follow button: showDetailsData and attentionStoreSuccess set its text and rounded
     * background to match attention_status.
     */
    @BindView(R.id.tv_soucang)
    TextView collectImage;
    @BindView(R.id.tv_shop_details_address)
    TextView mShopAddress;

    @BindView(R.id.rv_shop_img)
    RecyclerView mRvShopImg;
    @BindView(R.id.rv_shop_tag)
    RecyclerView mRvShopTag;

    /**
     * Built on the first showDetailsData call with 4dp corners on all four sides, then reused for
     * later avatar loads.
     */
    private RoundedCornersTransform transform;
    /**
     * Most view filling and every click handler read this object, and attentionStoreSuccess
     * changes its attention_status in place.
     */
    private ShopDetailsModel datas;
    /**
     * businessId, shopId and position default to -1 when their extras are absent; businessId keys
     * the coupon and follow requests, while shopId and position go into the share Intent and the
     * unfollow broadcast.
     */
    private int businessId;
    /**
     * This list object is never reassigned, so each refill changes the contents of the same
     * instance that is handed to CouponsPopupWindow.
     */
    private List<ShopCousPansListModel.CouspansListModel> cousPansDatas = new ArrayList<>();
    /**
     * Created on the first coupon tap that finds coupons, then kept for later taps.
     */
    private CouponsPopupWindow couponsPopupWindow;
    private int shopId;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_next_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        datas = (ShopDetailsModel) getIntent().getSerializableExtra("datas");
        businessId = getIntent().getIntExtra("businessId", -1);
        shopId = getIntent().getIntExtra("shopId", -1);
        position = getIntent().getIntExtra("position", -1);
        // Until couspansListsSuccess delivers the answer, cousPansDatas stays empty and a coupon
        // tap shows the no-coupons toast.
        getPresenter().coupansLists(businessId);
        showDetailsData(datas);
        initData();
    }

    /**
     * Builds the album strip and the tag grid, and hides each RecyclerView when its list is null
     * or empty.
     */
    private void initData() {
        // 商家图片
        if (datas.getShop_album() != null && datas.getShop_album().size() > 0) {
            ShopNextDetailImgAdapter imgAdapter = new ShopNextDetailImgAdapter(datas.getShop_album());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // LinearLayout.HORIZONTAL has the same value (0) as RecyclerView.HORIZONTAL, so the
            // album scrolls sideways.
            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
            mRvShopImg.setVisibility(View.VISIBLE);
            ItemDecoration decoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 7);
            mRvShopImg.addItemDecoration(decoration);
            mRvShopImg.setLayoutManager(layoutManager);
            mRvShopImg.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    if (list.size() > 0) {
                        list.clear();
                    }
                    list.addAll(datas.getShop_album());
                    Intent intentToView = new Intent(getBaseContext(), ViewPagerActivity.class);
                    intentToView.putStringArrayListExtra("images", list);
                    intentToView.putExtra("position", position);
                    startActivity(intentToView);
                }
            });
        } else {
            mRvShopImg.setVisibility(View.GONE);
        }
        // 商家标签
        if (datas.getBusiness_shop().getService_type() != null && datas.getBusiness_shop().getService_type().size() > 0) {
            ShopNextDetaTagAdapter tagAdapter = new ShopNextDetaTagAdapter(datas.getBusiness_shop().getService_type());
            // Five tags per row, so 7 tags fill one row of 5 and a second row of 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
            mRvShopTag.setVisibility(View.VISIBLE);
            mRvShopTag.setLayoutManager(gridLayoutManager);
            mRvShopTag.setAdapter(tagAdapter);
        } else {
            mRvShopTag.setVisibility(View.GONE);
        }
    }

    @Override
    public ShopDetailsPresenter onBindPresenter() {
        return new ShopDetailsPresenter(this);
    }

    @OnClick({R.id.ll_title_back, R.id.iv_title_search, R.id.iv_share, R.id.tv_business, R.id.tv_soucang, R.id.tv_shop_details_address, R.id.iv_shop_details_phone, R.id.ll_shop_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // 返回
                finish();
                break;
            case R.id.iv_title_search:
                // 搜索
                Intent intentSearch = new Intent(mContext, ShopDetailsSearchActivity.class);
                intentSearch.putExtra("businessId", businessId);
                startActivity(intentSearch);
                break;
            case R.id.iv_share:
                // 分享
                Intent intentShare = new Intent(mContext, ShareActivity.class);
                intentShare.putExtra("title", datas.getName());
                intentShare.putExtra("id", shopId);
                intentShare.putExtra("shareTag", "300");
                // imageUrl is added only when a preview image exists, so otherwise ShareActivity
                // receives no such extra.
                if (!TextUtils.isEmpty(datas.getPreview_image())) {
                    intentShare.putExtra("imageUrl", datas.getPreview_image());
                }
                startActivity(intentShare);
                break;
            case R.id.tv_business:
                // 营业执照
                if (TextUtils.isEmpty(datas.getBusiness_shop().getImage())) {
                    ToastUtil.showShortToast("该商家暂时未上传营业执照");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                if (list.size() > 0) {
                    list.clear();
                }
                list.add(datas.getBusiness_shop().getImage());
                Intent intentToView = new Intent(getBaseContext(), ViewPagerActivity.class);
                intentToView.putStringArrayListExtra("images", list);
                intentToView.putExtra("position", 0);
                startActivity(intentToView);
                break;
            case R.id.tv_soucang:
                // 关注
                if (AppUtils.isLogin(this)) {
                    getPresenter().attentionStore(businessId);
                }
                break;
            case R.id.tv_shop_details_address:
                // 地址
                // Latitude and longitude arrive as strings and are parsed here. parseDouble throws
                // on null or non-numeric text, so a shop without them opens no map.
                if (datas == null || TextUtils.isEmpty(datas.getLatitude()) || TextUtils.isEmpty(datas.getLongitude())) return;
                MapUtil.openMap(this, Double.parseDouble(datas.getLatitude()), Double.parseDouble(datas.getLongitude()), datas.getAddress());
                break;
            case R.id.iv_shop_details_phone:
                // 电话
                if (datas != null && !TextUtils.isEmpty(datas.getPhone_number())) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + datas.getPhone_number()));
                    startActivity(intentPhone);
                }
                break;
            case R.id.ll_shop_coupons:
                // 优惠券
                if (AppUtils.isLogin2()) {
                    if (cousPansDatas.size() <= 0) {
                        ToastUtil.show(getBaseContext(), "暂无优惠券");
                        return;
                    }
                    // The popup is built once from cousPansDatas and then reused. A tap while it
                    // is showing only dismisses it, and its dismiss listener restores the window.
                    if (couponsPopupWindow == null) {
                        couponsPopupWindow = new CouponsPopupWindow(this, cousPansDatas);
                        couponsPopupWindow.setAnimationStyle(R.style.anim_popup_bottom);
                    }
                    if (couponsPopupWindow.isShowing()) {
                        couponsPopupWindow.dismiss();
                        break;
                    } else {
                        couponsPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                    // Dims the activity window to alpha 0.7 while the popup shows, and the
                    // listener below sets alpha back to 1 on dismiss. The listener is set again on
                    // every show, replacing the one before.
                    final WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    couponsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lp.alpha = 1f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        }
                    });
                } else {
                    Intent intentCoupans = new Intent(this, LoginActivity.class);
                    intentCoupans.putExtra("type", 10000);
                    startActivityForResult(intentCoupans, 110);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新优惠券状态
        if (resultCode == 120 && requestCode == 110) {
            getPresenter().coupansLists(businessId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void couspansListsSuccess(List<ShopCousPansListModel.CouspansListModel> couspansLists) {
        if (cousPansDatas.size() > 0) {
            cousPansDatas.clear();
        }
        cousPansDatas.addAll(couspansLists);
    }

    @Override
    public void showDetailsData(ShopDetailsModel model) {
        // 初始化数据
        mShopName.setText(datas.getName());
        if (datas.getBusiness_shop() != null) {
            // 评分
            mShopDetailsScore.setText(String.format(getString(R.string.goods_score), datas.getBusiness_shop().getScore_server(),
                    datas.getBusiness_shop().getScore_goods(), datas.getBusiness_shop().getScore_environ()));
            // 总评分
            mShopTotalScore.setText(String.format(getString(R.string.total_score), datas.getBusiness_shop().getScore_general()));
        }
        // Joins the first entry of each inner list with commas, so [["a","x"],["b","y"]] gives
        // "a,b". The outer list must be non-null and each inner list non-empty; an empty outer
        // list yields an empty string.
        List<List<String>> hours_new = datas.getBusiness_hours_new();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < hours_new.size(); i++) {
            buffer.append(hours_new.get(i).get(0));
            if (i != (hours_new.size() - 1)) {
                buffer.append(",");
            }
        }
        mShopTime.setText(buffer.toString());
        if (transform == null) {
            transform = new RoundedCornersTransform(this, DensityUtil.dip2px(this, 4f));
            transform.setNeedCorner(true, true, true, true);
        }
        Glide.with(this)
                .load(datas.getPreview_image())
                .transform(transform)
                .error(R.mipmap.home_commodity_icon)
                .into(mIvAvatar);
        // 地址
        mShopAddress.setText(datas.getAddress());
        // 优惠券
        String couponNames = "";
        // Every name gets a " | " prefix, so coupons A and B show " | A | B", leading separator
        // included.
        for (ShopDetailsModel.BusinessShopCouponsModel couponsModel : model.getBusiness_shop_coupons()) {
            couponNames += " | " + couponsModel.getName();
        }
        if (model.getBusiness_shop_coupons().size() > 0) {
            mShopActive.setText(couponNames);
        } else {
            mShopActive.setText("暂无优惠券");
        }
        // Status 1 shows "已关注" on a black background; any other value shows "关注" on the
        // bg_color_FF7725 background.
        if (datas.getAttention_status() == 1) {
            collectImage.setText("已关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.black, 30);
            collectImage.setBackground(shapeColor);
        } else {
            collectImage.setText("关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.bg_color_FF7725, 30);
            collectImage.setBackground(shapeColor);
        }
    }

    @Override
    public void attentionStoreSuccess(String data) {
        if (datas.getAttention_status() == 1) {
            datas.setAttention_status(0);
            collectImage.setText("关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.bg_color_FF7725, 30);
            collectImage.setBackground(shapeColor);

            // On unfollow only, broadcasts this action with shopId and position so receivers
            // registered for it learn which shop and list position were unfollowed.
            Intent intent = new Intent("com.fenvemex.yhj.cancel.shop.focus");
            intent.putExtra("shopId", shopId);
            intent.putExtra("position", position);
            sendBroadcast(intent);

        } else {
            datas.setAttention_status(1);
            collectImage.setText("已关注");
            GradientDrawable shapeColor = DensityUtil.setShapeColor(this, R.color.black, 30);
            collectImage.setBackground(shapeColor);
        }
    }

}
