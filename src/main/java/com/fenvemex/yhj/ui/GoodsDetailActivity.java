/*
 * Shows one goods item's details. initView reads the goods id and list position from the launching
 * intent and asks the presenter to load the details. The presenter later calls showGoodsDetail,
 * which stores the model in detailModel and fills the image pager, scores, style, service, price,
 * parameter and description views. Several click handlers return early while detailModel is still
 * null, so they do nothing until that callback has run. The style popup and the parameter popup
 * are rebuilt each time they are opened, and both dim the window through backgroundAlpha. Collect
 * requests go through the presenter; its success callback flips the stored favourite flag, updates
 * the like views and broadcasts the result with the list position.
 */
package com.fenvemex.yhj.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hedgehog.ratingbar.RatingBar;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.DetailsImagePagerAdapter;
import com.fenvemex.yhj.adapter.home.GoodsColorAdapter;
import com.fenvemex.yhj.adapter.home.GoodsDetailsParamAdapter;
import com.fenvemex.yhj.adapter.home.GoodsStyleAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.presenter.home.GoodsDetailPresenter;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.view.home.IGoodsDetailView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.fenvemex.yhj.wedgit.shop.ServicePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IGoodsDetailView, View.OnClickListener {

    @BindView(R.id.vp_goods_details)
    ViewPager viewPager;
    @BindView(R.id.ll_goods_details)
    LinearLayout detailsLayout;
    @BindView(R.id.tv_details_image_size)
    TextView imageSizeText;
    @BindView(R.id.tv_goods_detail_nickname)
    TextView titleText;
    @BindView(R.id.tv_store_name)
    TextView storeNameText;
    @BindView(R.id.ratingbar1)
    RatingBar ratingBar;
    @BindView(R.id.tv_goods_score)
    TextView goodsScoreText;
    @BindView(R.id.tv_goods_total_score)
    TextView totalScoreText;
    @BindView(R.id.tv_styles_to_choose)
    TextView stylesChooseText;
    @BindView(R.id.tv_goods_marker_price)
    TextView marketPriceText;
    @BindView(R.id.iv_avatar)
    ImageView goodsImage;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_goods_detail_service)
    TextView serviceText;
    @BindView(R.id.ll_reference_price)
    LinearLayout referencePriceLayout;
    @BindView(R.id.ll_param)
    LinearLayout llParam;
    @BindView(R.id.iv_detail_like)
    ImageView detailLikeImage;
    @BindView(R.id.tv_details_like)
    TextView detailLikeTv;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.good_detail_bottom_share)
    TextView mBottomShare;
    @BindView(R.id.good_detail_bottom_like)
    TextView mBottomLike;
    @BindView(R.id.good_detail_bottom_store)
    TextView mBottomStror;
    @BindView(R.id.ll_detail_like)
    RelativeLayout mLLlike;
    @BindView(R.id.rl_goods_status)
    RelativeLayout mGoodsStatus;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Backs the image pager; showGoodsDetail refills this list in place and then calls
     * notifyDataSetChanged on the adapter it was handed to in initView.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Option texts for the first and second entries of goods_info. Both lists are cleared and
     * refilled each time the style popup is built, then given to the style and colour adapters.
     */
    private List<String> goodStyles = new ArrayList<>();
    private List<String> goodColors = new ArrayList<>();
    private RoundedCornersTransform transform;
    private GoodsDetailsParamAdapter paramAdapter;
    private DetailsImagePagerAdapter pagerAdapter;
    /**
     * Parameter rows taken from the first entry of the goods info list in showGoodsDetail. Its
     * size decides whether the parameter row is visible, and the parameter popup lists it.
     */
    private List<GoodsDetailModel.DetailGoodsModel.DetailInfo.DetailStyles> paramList = new ArrayList<>();
    private GoodsDetailModel detailModel;
    /**
     * Read from the intent with a default of 0. It is used for the detail request, collect
     * requests, sharing and the favourites broadcast.
     */
    private int goodsId;
    GoodsStyleAdapter goodsStyleAdapter;
    GoodsColorAdapter goodsColorAdapter;
    /**
     * Created on the first service tap and reused afterwards, so it keeps the service list it was
     * built with.
     */
    ServicePopupWindow servicePopupWindow;
    private PopupWindow mPopupWindow1;
    private PopupWindow mPopupWindow2;
    /**
     * Chosen option text for the first and second option groups; an empty string means nothing is
     * chosen in that group. selectValue is cleared every time the style popup is opened, while
     * selectTypeValue keeps its value between openings.
     */
    private String selectValue = "";
    private String selectTypeValue = "";
    /**
     * Set only when collecting from inside the style popup, so actionCollectSuccess knows to close
     * that popup; the callback clears it again.
     */
    private boolean isCollect;
    /**
     * Views inside the style popup, reassigned on each build; the option click listeners always
     * write to the popup that was built last.
     */
    private TextView selectText;
    private ImageView imageView_pop;
    /**
     * List position from the launching intent, or -1 when absent; it is only sent back in the
     * favourites broadcast.
     */
    private int position;
    /**
     * Entries from goods_list. The first-group listener reads the entry at the tapped index, so
     * this list needs at least as many entries as the first option group.
     */
    private List<GoodsDetailModel.DetailGoodsModel.GoodsList> styleInfoList = new ArrayList<>();
    /**
     * Handles taps in the first option group. When nothing is selected, the tapped index becomes
     * selected and its option text is stored. When something is already selected, any tap clears
     * the selection instead of moving it, and in both cases the popup image is reloaded from the
     * matching styleInfoList entry.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener01 = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (detailModel == null) return;
            // The adapter only has items when goods_info index 0 exists, because that entry's
            // options fill goodStyles.
            GoodsDetailModel.DetailGoodsModel.GoodsInfo info = detailModel.getGoods().getGoods_info().get(0);
            if (info == null) return;
            if (TextUtils.isEmpty(selectValue)) {
                goodsStyleAdapter.setSelected(position);
                selectValue = info.getOptions().get(position);
            } else {
                goodsStyleAdapter.setSelected(-1);
                selectValue = "";
            }
            Glide.with(getApplicationContext()).load(styleInfoList.get(position).getImgurl())
                    .error(R.mipmap.bg_place)
                    .into(imageView_pop);
            goodsStyleAdapter.notifyDataSetChanged();
            // Passes two arguments to the_selected and adds a comma to the first only when both
            // groups are set. For example, Red and XL become "Red," and "XL"; a single choice
            // passes the other value as an empty string.
            if (!TextUtils.isEmpty(selectValue) && !TextUtils.isEmpty(selectTypeValue))
                selectText.setText(String.format(getString(R.string.the_selected), selectValue + ",", selectTypeValue));
            else
                selectText.setText(String.format(getString(R.string.the_selected), selectValue, selectTypeValue));
        }
    };
    /**
     * Uses the same toggle as the first listener, but for the second option group. It reads
     * options from goods_info index 1 and stores the result in selectTypeValue, and it leaves the
     * popup image unchanged.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener02 = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (detailModel == null) return;
            GoodsDetailModel.DetailGoodsModel.GoodsInfo info02 = detailModel.getGoods().getGoods_info().get(1);
            if (info02 == null) return;
            if (TextUtils.isEmpty(selectTypeValue)) {
                goodsColorAdapter.setSelected(position);
                selectTypeValue = info02.getOptions().get(position);
            } else {
                goodsColorAdapter.setSelected(-1);
                selectTypeValue = "";
            }
            goodsColorAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(selectValue) && !TextUtils.isEmpty(selectTypeValue))
                selectText.setText(String.format(getString(R.string.the_selected), selectValue + ",", selectTypeValue));
            else
                selectText.setText(String.format(getString(R.string.the_selected), selectValue, selectTypeValue));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        // goodsId falls back to 0 and position to -1 when the launching intent lacks them.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        position = getIntent().getIntExtra("position", -1);
        pagerAdapter = new DetailsImagePagerAdapter(imageList, this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the current/total counter in step with the pager; selecting page index 2 of five
        // images shows 3/5.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imageSizeText.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
        initData();
    }

    /**
     * Requests details for goodsId; the result arrives later through showGoodsDetail, not as a
     * return value.
     */
    public void initData() {
        getPresenter().getGoodsDetail(goodsId);
    }

    @Override
    protected boolean isHasImmersion() {
        return false;
    }

    /**
     * Builds a new style popup from detailModel and replaces mPopupWindow1, both option adapters,
     * selectText and imageView_pop. It does not show the popup; the caller shows it and dims the
     * window. If details have not loaded it returns before creating anything, so mPopupWindow1
     * keeps its previous value, which is null on first use.
     */
    private void initBottomPopupWindow1() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_style_popup, null);
        if (detailModel == null) return;
        GoodsDetailModel.DetailGoodsModel model = detailModel.getGoods();
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        imageView_pop = view.findViewById(R.id.goods_style_image);
        TextView styleSpecifications = view.findViewById(R.id.tv_style_specifications);
        selectText = view.findViewById(R.id.goods_style_select);
        TextView styleText = view.findViewById(R.id.tv_style_text);
        TextView priceText = view.findViewById(R.id.goods_style_price);
        TextView collectText = view.findViewById(R.id.tv_details_style_collect);
        // Swaps the full-width yen sign for the standard yen sign in the displayed price.
        priceText.setText(model.getPrice().replace("\uffe5", "\u00a5"));
        llClose.setOnClickListener(this);
        // The earlier choice is shown only when at least one value is set. The ll_style handler
        // clears selectValue before calling this method, so only the second group's value can
        // carry over.
        if (!TextUtils.isEmpty(selectTypeValue) || !TextUtils.isEmpty(selectValue)) {
            selectText.setText(String.format(getString(R.string.the_selected), selectValue, selectTypeValue));
        }
        List<GoodsDetailModel.DetailGoodsModel.GoodsInfo> goods_info = model.getGoods_info();
        styleInfoList = model.getGoods_list();
        goodStyles.clear();
        // Group names and options come from goods_info index 0 and 1. With fewer entries, the
        // missing group's list stays empty and its label keeps the layout's text.
        if (goods_info.size() > 0) {
            styleText.setText(goods_info.get(0).getName());
            goodStyles.addAll(goods_info.get(0).getOptions());
        }
        goodColors.clear();
        if (goods_info.size() > 1) {
            styleSpecifications.setText(goods_info.get(1).getName());
            goodColors.addAll(goods_info.get(1).getOptions());
        }
        // Starts with the shop preview image. When there is no shop it passes a null model, and
        // Glide then shows the error drawable.
        Glide.with(getApplicationContext()).load(detailModel.getGoods().getShop() == null ? null : detailModel.getGoods().getShop().getPreview_image())
                .error(R.mipmap.bg_place)
                .into(imageView_pop);

        collectText.setOnClickListener(this);
        LinearLayoutManager manager01 = new LinearLayoutManager(mContext);
        manager01.setOrientation(LinearLayoutManager.HORIZONTAL);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 18);
        RecyclerView itemStylesRv = view.findViewById(R.id.rv_style);
        itemStylesRv.setLayoutManager(manager01);
        itemStylesRv.addItemDecoration(itemDecoration);
        goodsStyleAdapter = new GoodsStyleAdapter(goodStyles, selectValue);
        itemStylesRv.setAdapter(goodsStyleAdapter);
        goodsStyleAdapter.setOnItemClickListener(onItemClickListener01);

        LinearLayoutManager manager02 = new LinearLayoutManager(mContext);
        manager02.setOrientation(LinearLayoutManager.HORIZONTAL);
        ItemDecoration itemDecoration2 = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 18);
        RecyclerView itemColorsRv = view.findViewById(R.id.rv_color);
        itemColorsRv.setLayoutManager(manager02);
        itemColorsRv.addItemDecoration(itemDecoration2);
        goodsColorAdapter = new GoodsColorAdapter(goodColors, selectTypeValue);
        itemColorsRv.setAdapter(goodsColorAdapter);
        goodsColorAdapter.setOnItemClickListener(onItemClickListener02);

        // The popup is focusable and dismisses on outside touches. The empty BitmapDrawable
        // background is set because PopupWindow on older Android versions only reacts to outside
        // touches when a background exists.
        mPopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setAnimationStyle(R.style.anim_popup_bottom);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dismissal animates the window back to full opacity, undoing the 0.5 dim applied when the
        // popup was shown.
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(GoodsDetailActivity.this, 1f);
            }
        });
        goodsStyleAdapter.notifyDataSetChanged();
        goodsColorAdapter.notifyDataSetChanged();
    }

    /**
     * Animates the activity window's alpha from its current value to bgAlpha over 250 ms, writing
     * the window attributes on every frame. Any target other than 1 sets FLAG_DIM_BEHIND and a
     * target of 1 clears it. For example, opening a popup calls this with 0.5 to fade from 1 to
     * 0.5, and dismissing calls it with 1 to fade back.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        ValueAnimator animator = ValueAnimator.ofFloat(context.getWindow().getAttributes().alpha, bgAlpha);
        if (bgAlpha != 1f) {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        animator.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = (float) valueAnimator.getAnimatedValue();
                context.getWindow().setAttributes(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Builds the parameter popup on every tap, shows it at the bottom of llContainer and dims the
     * window to 0.5. It reads only paramList, which showGoodsDetail fills, so it does not touch
     * detailModel.
     */
    private void initBottomPopupWindow2() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_param_popup, null);

        LinearLayout llClose = view.findViewById(R.id.ll_close_2);
        llClose.setOnClickListener(this);

        RecyclerView paramRv = view.findViewById(R.id.rv_goods_details_param);
        LinearLayoutManager manager01 = new LinearLayoutManager(mContext);
        manager01.setOrientation(LinearLayoutManager.VERTICAL);
        paramAdapter = new GoodsDetailsParamAdapter();
        paramAdapter.setNewData(paramList);
        paramRv.setLayoutManager(manager01);
        paramRv.setAdapter(paramAdapter);
        paramAdapter.notifyDataSetChanged();

        mPopupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow2.setAnimationStyle(R.style.anim_popup_bottom);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setContentView(view);
        mPopupWindow2.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(GoodsDetailActivity.this, 1f);
            }
        });
        mPopupWindow2.showAtLocation(llContainer, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(GoodsDetailActivity.this, 0.5f);
    }

    @Override
    public GoodsDetailPresenter onBindPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Handles taps on views bound in the activity layout. The shop, service, style and share
     * actions return early until details have loaded, and the like buttons require a logged-in
     * user.
     */
    @OnClick({R.id.ll_param, R.id.ll_service, R.id.ll_style, R.id.iv_share, R.id.tv_to_shop, R.id.good_detail_bottom_like, R.id.good_detail_bottom_share, R.id.good_detail_bottom_store, R.id.ll_detail_like})
    public void onViewClicked(View view) {
        WindowManager.LayoutParams lp = null;

        switch (view.getId()) {
            case R.id.tv_to_shop:
            case R.id.good_detail_bottom_store:
                // Opening the shop needs both loaded details and a shop. The shop screen also
                // receives the business shop id and the app-wide city and location.
                if (detailModel == null || detailModel.getGoods().getShop() == null) return;
                Intent shopIntent = new Intent(mContext, ShopDetailsActivity.class);
                shopIntent.putExtra("shopId", detailModel.getGoods().getShop().getId());
                shopIntent.putExtra("businessId", detailModel.getGoods().getBusiness_shop_id());
                shopIntent.putExtra("cityId", MyApplication.getCityId());
                // Longitude and latitude are held as strings in MyApplication and parsed here.
                // Float.parseFloat throws NumberFormatException for non-numeric text and
                // NullPointerException for null.
                shopIntent.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
                shopIntent.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
                startActivity(shopIntent);
                break;
            case R.id.ll_param:
                initBottomPopupWindow2();
                break;
            case R.id.ll_service:
                if (detailModel == null) return;
                // The first loaded service list is used once to create the popup, which is then
                // reused. Each tap toggles it between shown and dismissed.
                if (servicePopupWindow == null) {
                    servicePopupWindow = new ServicePopupWindow(this, detailModel.getGoods().getService());
                    servicePopupWindow.setAnimationStyle(R.style.anim_popup_bottom);
                }
                if (servicePopupWindow.isShowing()) {
                    servicePopupWindow.dismiss();
                } else {
                    servicePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

                lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                final WindowManager.LayoutParams finalLp = lp;
                // The dismiss listener is registered again on every tap and restores alpha to 1.0
                // through the same attributes object.
                servicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finalLp.alpha = 1.0f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(finalLp);
                    }
                });
                break;
            case R.id.ll_style:
                // Clears the first-group choice before rebuilding, so each opening starts with no
                // style selected while the second-group choice is kept.
                selectValue = "";
                initBottomPopupWindow1();
                // The popup can still be null here when details have not loaded and no earlier
                // build succeeded.
                if (mPopupWindow1 != null) {
                    mPopupWindow1.showAtLocation(llContainer, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(GoodsDetailActivity.this, 0.5f);
                }
                break;
            case R.id.iv_share:
            case R.id.good_detail_bottom_share:
                if (detailModel == null) return;
                Intent intent = new Intent(this.mContext, ShareActivity.class);
                intent.putExtra("title", detailModel.getGoods().getName());
                intent.putExtra("id", goodsId);
                intent.putExtra("shareTag", "200");
                // imageUrl is added only when the goods image is non-empty, so ShareActivity may
                // receive no image extra at all.
                if (!TextUtils.isEmpty(detailModel.getGoods().getImage())) {
                    intent.putExtra("imageUrl", detailModel.getGoods().getImage());
                }
                mContext.startActivity(intent);
                break;
            case R.id.ll_detail_like:
            case R.id.good_detail_bottom_like:
                // A collect request is sent only for a logged-in user. Success comes back through
                // actionCollectSuccess, which decides between adding and removing from the stored
                // flag.
                if (!AppUtils.isLogin(this)) {
                    return;
                }
                getPresenter().getGoodsCollect(goodsId);
                break;
        }
    }

    /**
     * Receives clicks from views inside the popups, wired with setOnClickListener(this), because
     * the ButterKnife bindings cover only the activity layout.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // ll_close exists only in the style popup's layout, so mPopupWindow1 has already
                // been built when this runs; the same holds for ll_close_2 and mPopupWindow2.
                mPopupWindow1.dismiss();
                break;
            case R.id.ll_close_2:
                mPopupWindow2.dismiss();
                break;
            case R.id.tv_details_style_collect:
                if (!AppUtils.isLogin(this)) {
                    return;
                }
                // Marks the request as coming from the style popup so the success callback closes
                // that popup.
                isCollect = true;
                getPresenter().getGoodsCollect(goodsId);
                break;
            default:

                break;
        }
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Presenter callback with the loaded details. It stores the model for the click handlers and
     * refreshes every section. getBusiness_shop() is read without a null check, so the details
     * must include a business shop.
     */
    @Override
    public void showGoodsDetail(GoodsDetailModel model) {
        detailModel = model;
        GoodsDetailModel.DetailGoodsModel goodsModel = model.getGoods();
        imageList.clear();
        if (goodsModel.getImages() != null && goodsModel.getImages().size() > 0) {
            imageList.addAll(goodsModel.getImages());
        }
        pagerAdapter.notifyDataSetChanged();
        // The counter resets to the first page: four images show 1/4, and an empty list shows 1/0.
        imageSizeText.setText(1 + "/" + imageList.size());

        titleText.setText(goodsModel.getName());
        String score_general = goodsModel.getBusiness_shop().getScore_general();
        // The general score drives the star rating only when it is present, and Float.parseFloat
        // requires it to be numeric.
        if (!TextUtils.isEmpty(score_general)) {
            ratingBar.setStar(Float.parseFloat(score_general));
        }
        // A value of 1 means collected; any other value gets the not-collected look.
        // actionCollectSuccess switches between these same two looks.
        if (model.getGoods().getIs_favorites() == 1) {
            detailLikeImage.setImageResource(R.mipmap.goods_like_on_icon);
            detailLikeTv.setText("已收藏");
            detailLikeTv.setTextColor(getResources().getColor(R.color.text_color_777777));
            mBottomLike.setBackgroundColor(getResources().getColor(R.color.picture_color_9b));
            mBottomLike.setText("已收藏");
        } else {
            detailLikeImage.setImageResource(R.mipmap.goods_like_off_icon);
            detailLikeTv.setText("收藏");
            detailLikeTv.setTextColor(getResources().getColor(R.color.white));
            mBottomLike.setBackgroundColor(getResources().getColor(R.color.bg_color_FF7725));
            mBottomLike.setText("收藏");
        }

        if (goodsModel.getShop() == null) {
            detailsLayout.setVisibility(View.GONE);
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            storeNameText.setText(goodsModel.getShop().getName());
        }
        // Each score has "" appended, so it reaches the format placeholders as text whatever its
        // type.
        goodsScoreText.setText(String.format(getString(R.string.goods_score), goodsModel.getBusiness_shop().getScore_server() + "", goodsModel.getBusiness_shop().getScore_goods() + "", goodsModel.getBusiness_shop().getScore_environ() + ""));
        totalScoreText.setText(String.format(getString(R.string.total_score), goodsModel.getBusiness_shop().getScore_general()));
        // The style row appears only when option groups exist. The count it shows comes from
        // choice_count, not from the group sizes.
        if (goodsModel.getGoods_info() != null && goodsModel.getGoods_info().size() > 0) {
            llStyle.setVisibility(View.VISIBLE);
            stylesChooseText.setText(String.format(getString(R.string.style), goodsModel.getChoice_count()));
        } else {
            llStyle.setVisibility(View.GONE);
        }

        if (goodsModel.getService() != null && goodsModel.getService().size() > 0) {
            llService.setVisibility(View.VISIBLE);
            // Joins the non-empty service names with commas, then drops the trailing comma. For
            // example, names A, empty and B give "A,B". When every name is empty no comma is added
            // and the text stays empty.
            StringBuffer serviceBuffer = new StringBuffer();
            for (GoodsDetailModel.DetailGoodsModel.ServiceInfo info : goodsModel.getService()) {
                if (!TextUtils.isEmpty(info.getName())) {
                    serviceBuffer.append(info.getName() + ",");
                }
            }
            String services = "";
            if (serviceBuffer.toString().contains(",")) {
                services = serviceBuffer.toString().substring(0, serviceBuffer.toString().length() - 1);
            }
            serviceText.setText(services);
        } else {
            llService.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(goodsModel.getMarket_price())) {
            referencePriceLayout.setVisibility(View.GONE);
        } else {
            referencePriceLayout.setVisibility(View.VISIBLE);
            marketPriceText.setText(goodsModel.getMarket_price());// 参考价格
        }

        paramList.clear();
        // Only the styles of the first info entry become parameter rows.
        if (model.getGoods().getInfo() != null && model.getGoods().getInfo().size() > 0) {
            paramList.addAll(model.getGoods().getInfo().get(0).getStyles());
        }

        if (paramList.size() > 0) {
            llParam.setVisibility(View.VISIBLE);
        } else {
            llParam.setVisibility(View.GONE);
        }

        // The rounded-corner transform is created once, with a 4 dp radius on all four corners,
        // and reused on later loads.
        if (transform == null) {
            transform = new RoundedCornersTransform(getApplicationContext(), DensityUtil.dip2px(getApplicationContext(), 4f));
            transform.setNeedCorner(true, true, true, true);
        }
        Glide.with(getApplicationContext()).load(goodsModel.getBusiness_shop().getLogo())
                .transform(transform)
                .error(R.mipmap.bg_place)
                .into(goodsImage);

        String html = AppUtils.getHtmlData(goodsModel.getDesc());
        // The description HTML is wrapped by AppUtils.getHtmlData and loaded with a null base URL
        // as UTF-8 text.
        webview.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);

        // Status 2 shows the status banner and disables share and both like controls. The other
        // branch only hides the banner and leaves the enabled state of those controls as it is.
        if (goodsModel.getStatus() == 2) {
            mGoodsStatus.setVisibility(View.VISIBLE);
            mBottomShare.setEnabled(false);
            mBottomLike.setEnabled(false);
            mLLlike.setEnabled(false);
        } else {
            mGoodsStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Treats every success as a toggle. A stored flag of 1 becomes 0 with the not-collected look;
     * any other value becomes 1 with the collected look. add records which way it went for the
     * broadcast.
     */
    @Override
    public void actionCollectSuccess() {
        if (detailModel == null || detailModel.getGoods() == null) return;
        boolean add = true;
        if (detailModel.getGoods().getIs_favorites() == 1) {
            add = false;
            detailModel.getGoods().setIs_favorites(0);
            detailLikeImage.setImageResource(R.mipmap.goods_like_off_icon);
            detailLikeTv.setText("收藏");
            detailLikeTv.setTextColor(getResources().getColor(R.color.white));
            mBottomLike.setBackgroundColor(getResources().getColor(R.color.bg_color_FF7725));
            mBottomLike.setText("收藏");
        } else {
            detailModel.getGoods().setIs_favorites(1);
            detailLikeImage.setImageResource(R.mipmap.goods_like_on_icon);
            detailLikeTv.setText("已收藏");
            detailLikeTv.setTextColor(getResources().getColor(R.color.text_color_777777));
            mBottomLike.setBackgroundColor(getResources().getColor(R.color.picture_color_9b));
            mBottomLike.setText("已收藏");

        }
        // Closes the style popup only when the request came from its collect button, then clears
        // the marker.
        if (isCollect && mPopupWindow1 != null) {
            mPopupWindow1.dismiss();
            isCollect = false;
        }
        // Broadcasts the outcome with this action string. isCancel is true when the item was
        // removed, and position is the index this screen was opened with, or -1 when none was
        // given.
        Intent favorites = new Intent("com.fenvemex.yhj.home.special");
        favorites.putExtra("isCancel", !add);
        favorites.putExtra("position", position);
        favorites.putExtra("goodId", goodsId);
        sendBroadcast(favorites);
    }
}
