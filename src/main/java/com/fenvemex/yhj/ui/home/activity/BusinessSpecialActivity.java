/*
 * Shows one article's detail screen, reached with a "docId" and a list "position" in its intent.
 * The id is sent to the presenter, and showData then fills in the author, counters, HTML body,
 * admirer and comment lists, and either a linked shop card or a strip of goods. Collect and admire
 * taps go back through the presenter; actionSuccess updates the held model and broadcasts the
 * change along with the caller's position. Comment likes come in either through
 * articleCommentSuccess or through a broadcast caught by the inner receiver, and both end in
 * updateCommentData. A bottom popup holding a goods list is built once at start-up, and dismissing
 * it animates the window back to full opacity.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.find.FindBusinessSpAdapter;
import com.fenvemex.yhj.adapter.home.GoodsrelevanceAdapter;
import com.fenvemex.yhj.adapter.home.HomeCommentAdapter;
import com.fenvemex.yhj.adapter.home.HomeLikeAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.presenter.home.HomeTextDetailsPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.ImageUtils;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.ITextDetailsView;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ITextDetailsView for the presenter made in onBindPresenter, which calls back
 * showData, actionSuccess, addCommentSuccess and articleCommentSuccess. The View.OnClickListener
 * role serves only the popup's close button; all other taps go through the ButterKnife
 * onViewClicked handler.
 */
public class BusinessSpecialActivity extends BaseActivity<HomeTextDetailsPresenter> implements ITextDetailsView, View.OnClickListener {
    /**
     * Shows the admire count, not a collect count; showData and actionSuccess keep it equal to
     * specialAdmireText.
     */
    @BindView(R.id.tv_details_like)
    TextView likeText;
    @BindView(R.id.tv_details_collect_amount)
    TextView collectAmountText;
    @BindView(R.id.tv_details_browse_amount)
    TextView browseAmountText;
    @BindView(R.id.tv_details_title)
    TextView titleText;
    @BindView(R.id.tv_details_comment_commit)
    TextView commitText;
    @BindView(R.id.tv_speak)
    EditText speakText;
    @BindView(R.id.tv_business_time)
    TextView timeText;
    @BindView(R.id.tv_home_special_comment)
    TextView specialCommentText;
    @BindView(R.id.tv_home_special_collect)
    TextView specialCollectText;
    @BindView(R.id.tv_home_special_admire)
    TextView specialAdmireText;
    /**
     * admireImage and likeImage both show the admire state and are always set together, so a
     * change to one must be made to the other.
     */
    @BindView(R.id.iv_details_like)
    ImageView admireImage;
    @BindView(R.id.iv_home_special_collect)
    ImageView specialCollectImage;
    @BindView(R.id.iv_details_collect)
    ImageView collectImage;
    @BindView(R.id.iv_details_icon)
    ImageView iconImage;
    @BindView(R.id.iv_home_special_admire)
    ImageView likeImage;
    @BindView(R.id.tv_details_name)
    TextView nameText;
    @BindView(R.id.iv_details_head)
    ImageView headImage;
    @BindView(R.id.rv_like)
    RecyclerView likeRecyclerView;
    @BindView(R.id.rv_comments)
    RecyclerView commentRecyclerView;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ll_details_like)
    LinearLayout likeLayout;
    @BindView(R.id.ll_details_share)
    LinearLayout shareLayout;
    @BindView(R.id.tv_text_comment_amount)
    TextView commentAmountText;
    @BindView(R.id.tv_business_title)
    TextView businessTitleText;
    @BindView(R.id.ll_details_collect)
    LinearLayout collectLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_shop_active)
    TextView mShopActive;
    @BindView(R.id.tv_store_name)
    TextView mStoreName;
    @BindView(R.id.tv_shop_home_count)
    TextView mStoreCount;
    @BindView(R.id.rl_shop)
    RelativeLayout mRlShop;
    @BindView(R.id.tv_allComments)
    TextView tvAllComments;
    @BindView(R.id.ll_special)
    LinearLayout mllSpecial;
    @BindView(R.id.rv_goods)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;


    /**
     * The adapters hold these same list objects, so they are cleared and refilled in place and
     * never reassigned; a new list would detach them from the adapters.
     */
    private List<TextDetailsModel.AdmireBean> likeList = new ArrayList<>();
    private List<TextDetailsModel.CommentsBean> commentList = new ArrayList<>();
    private List<String> goods = new ArrayList<>();
    private HomeLikeAdapter likeAdapter;
    private HomeCommentAdapter commentAdapter;
    private CommentAdmireReceiver receiver;
    private TextDetailsModel detailsModel;
    /**
     * Stays -1 when the intent has no "docId" extra, and then no details request is made.
     */
    private int docId;
    /**
     * The caller's list position, sent back unchanged in every broadcast this screen sends.
     */
    private int position;

    /**
     * Built once by initBottomPopupWindow1; it closes through the ll_close button or a touch
     * outside it.
     */
    private PopupWindow mPopupWindow1;
    GoodsrelevanceAdapter goodsrelevanceAdapter;

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);

        // The admirers list scrolls sideways, so it gets its own horizontal layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeRecyclerView.setLayoutManager(linearLayoutManager);
        likeAdapter = new HomeLikeAdapter(likeList);
        likeRecyclerView.setAdapter(likeAdapter);

        // The comment adapter receives this activity as well as the shared list.
        commentAdapter = new HomeCommentAdapter(commentList, this);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commentRecyclerView.setAdapter(commentAdapter);
        commentRecyclerView.addItemDecoration(new ItemDecoration(this,getResources().getColor(R.color.activity_bg_f8),1,1));


        // Building the popup here means mPopupWindow1 is set before any close click can reach
        // onClick.
        initBottomPopupWindow1();

        speakText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit button appears once the field holds any text, and nothing here hides
                // it again if the text is cleared.
                if (!TextUtils.isEmpty(s.toString())) commitText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The details request goes out before the receiver below is registered.
        loadData();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenvemex.yhj.home.comment.admire");
        receiver = new CommentAdmireReceiver();
        // Any exception from registering is swallowed, so the screen still opens, only without
        // live comment-like updates.
        try {
            registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * Reads both extras again on every call, so it always reloads the article the intent named; a
     * missing docId falls back to -1 and sends no request.
     */
    public void loadData() {
        docId = getIntent().getIntExtra("docId", -1);
        position = getIntent().getIntExtra("position", -1);

        if (docId != -1) {
            getPresenter().getDetailsData(docId);
        }
    }

    @Override
    public HomeTextDetailsPresenter onBindPresenter() {
        return new HomeTextDetailsPresenter(this);
    }

    private void initBottomPopupWindow1() {

        // Inflated with no parent, so the root's own layout params are ignored; the PopupWindow
        // sets the width to match the parent and the height to wrap the content.
        View view = getLayoutInflater().inflate(R.layout.layout_relevance_popup, null);
        LinearLayout ll_close = view.findViewById(R.id.ll_close);

        ll_close.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 1, 18);
        RecyclerView rv_goods = view.findViewById(R.id.rv_goods);
        rv_goods.setLayoutManager(layoutManager);
        rv_goods.addItemDecoration(itemDecoration);
        goodsrelevanceAdapter = new GoodsrelevanceAdapter(goods);
        rv_goods.setAdapter(goodsrelevanceAdapter);
        goodsrelevanceAdapter.setOnItemClickListener(onItemClickListener01);
        // The final true makes the popup focusable, so the back key and outside touches go to it
        // first.
        mPopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setAnimationStyle(R.style.anim_popup_bottom);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        // A background drawable with no bitmap still counts as a background, which older Android
        // versions need before an outside touch dismisses the popup.
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));



        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brings the window back to full opacity whenever the popup closes, whatever
                // closed it.
                backgroundAlpha(BusinessSpecialActivity.this, 1f);
            }
        });
    }

    /**
     * Animates the window alpha from its current value to bgAlpha over 250 ms. For example, going
     * from 0.5 to 1f clears FLAG_DIM_BEHIND at once and then steps the alpha up to 1 over 250 ms.
     * The check is an exact float compare, so only 1f itself counts as the undim case.
     */
    public void backgroundAlpha(final Activity context, float bgAlpha) {

        final ValueAnimator animator = ValueAnimator.ofFloat(context.getWindow().getAttributes().alpha, bgAlpha);
        if (bgAlpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {

            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        animator.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Reads the attributes fresh on each frame and writes them back, because the
                // window only applies an alpha change through setAttributes.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = (float) animation.getAnimatedValue();
                context.getWindow().setAttributes(lp);
            }
        });
        animator.start();

    }


    @Override
    public void onClick(View v) {
        // Only the popup's close button is routed here; other ids fall through with no effect.
        switch (v.getId()) {


            case R.id.ll_close:
                mPopupWindow1.dismiss();
                break;


        }
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener01 = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ToastUtil.showShortToast("111");
        }
    };


    /**
     * ButterKnife sends each listed id to this method, and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_details_comment_commit, R.id.ll_details_like, R.id.ll_details_collect, R.id.ll_details_share,
            R.id.ll_home_special_comment, R.id.ll_home_special_admire, R.id.ll_home_special_collect, R.id.tv_allComments, R.id.tv_to_shop, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_details_comment_commit:
                // Stops here unless AppUtils.isLogin reports a logged-in user; the collect and
                // admire cases below use the same gate.
                if (!AppUtils.isLogin(mContext)) return;
                String comment = speakText.getText().toString();
                // A blank field only shows a toast; text goes to the presenter, and
                // addCommentSuccess later clears the field.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort(getString(R.string.input_comment_content));
                    return;
                }

                getPresenter().addTextComment(docId, comment);
                break;
            case R.id.ll_details_collect:
            case R.id.ll_home_special_collect:
                if (!AppUtils.isLogin(mContext)) return;
                // Uses the loaded model's id when there is one, and falls back to the intent's
                // docId before the details arrive. actionSuccess does nothing while detailsModel
                // is null, though, so a success from the fallback path changes no counters.
                if (detailsModel != null) {
                    getPresenter().detailsArticleAction(detailsModel.getId(), "collect");
                } else if (docId != -1) {
                    getPresenter().detailsArticleAction(docId, "collect");
                }
                break;
            case R.id.ll_home_special_admire:
            case R.id.ll_details_like:
                if (!AppUtils.isLogin(mContext)) return;
                if (detailsModel != null) {
                    getPresenter().detailsArticleAction(detailsModel.getId(), "admire");
                } else if (docId != -1) {
                    getPresenter().detailsArticleAction(docId, "admire");
                }
                break;
            case R.id.ll_details_share:
                // Sharing needs the loaded title and id, so the tap is ignored until showData has
                // run.
                if (detailsModel == null) return;
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("title", detailsModel.getTitle());
                intent.putExtra("id", detailsModel.getId());
                intent.putExtra("shareTag", "100");
                // The image URL extra is added only when the model has a non-empty share image.
                if (!TextUtils.isEmpty(detailsModel.getImage_share())) {
                    intent.putExtra("imageUrl", detailsModel.getImage_share());
                }
                startActivity(intent);
                break;
            case R.id.ll_home_special_comment:
                AppUtils.openKeyboard(speakText);
                break;
            case R.id.tv_allComments:
                // Passes docId as it stands, which is -1 if the intent had none.
                Intent intent_textAllCommet = new Intent(BusinessSpecialActivity.this, AllCommentActivity.class);
                intent_textAllCommet.putExtra("docId", docId);
                BusinessSpecialActivity.this.startActivity(intent_textAllCommet);
                break;

            case R.id.tv_to_shop:
                // The shop screen needs the shop and business ids from shop_info, so the tap is
                // ignored without them.
                if (detailsModel == null || detailsModel.getShop_info() == null)
                    return;
                Intent intent_business_shop = new Intent(mContext, ShopDetailsActivity.class);
                intent_business_shop.putExtra("shopId", detailsModel.getShop_info().getId());
                intent_business_shop.putExtra("businessId", detailsModel.getShop_info().getBusiness_shop_id());
                intent_business_shop.putExtra("cityId", MyApplication.getCityId());
                intent_business_shop.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
                intent_business_shop.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
                startActivity(intent_business_shop);
                break;
            default:
                break;
        }
    }


    @Override
    public void showData(final TextDetailsModel model) {
        // Kept for the click handlers and actionSuccess, which read and change this same object.
        this.detailsModel = model;
        nameText.setText(model.getAuthor());
        ImageUtils.loadCropHeadImage(model.getAuthor_avatar(), getApplicationContext(), iconImage);
        businessTitleText.setText(model.getTitle());
        // Uses the app-wide avatar from MyApplication rather than the article author's.
        ImageUtils.loadCropHeadImage(MyApplication.getAvatar(), getBaseContext(), headImage);
        TextDetailsModel.TraitBean traitBean = model.getTrait();
        timeText.setText(model.getCreate_time());
        // Without a trait, the counter views keep whatever text they had.
        if (traitBean != null) {
            likeText.setText(traitBean.getAdmire() + "");
            browseAmountText.setText(traitBean.getView() + "");
            // Wraps the count in full-width parentheses, e.g. the comment label followed by "（3）".
            commentAmountText.setText(getString(R.string.comment) + "（" + traitBean.getComment() + "）");
            collectAmountText.setText(traitBean.getCollect() + "");
            specialCommentText.setText(traitBean.getComment() + "");
            specialCollectText.setText(traitBean.getCollect() + "");
            specialAdmireText.setText(traitBean.getAdmire() + "");
        }

        String html = AppUtils.getHtmlData(model.getContent());
        webView.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);

        // Any non-zero is_collect counts as collected; the same goes for is_admire below.
        if (model.getIs_collect() == 0) {
            collectImage.setImageResource(R.mipmap.business_collect);
            specialCollectImage.setImageResource(R.mipmap.business_collect);
        } else {
            collectImage.setImageResource(R.mipmap.business_collect_on);
            specialCollectImage.setImageResource(R.mipmap.business_collect_on);
        }

        if (model.getIs_admire() == 0) {
            likeImage.setImageResource(R.mipmap.home_admire);
            admireImage.setImageResource(R.mipmap.home_admire);

        } else {
            likeImage.setImageResource(R.mipmap.home_admire_on);
            admireImage.setImageResource(R.mipmap.home_admire_on);
        }

        // The lists are replaced only when the new data is non-empty, so a null or empty list
        // leaves the previous rows on screen, for example on the reload after posting a comment.
        if (model.getAdmire() != null && model.getAdmire().size() > 0) {
            likeList.clear();
            likeList.addAll(model.getAdmire());
            likeAdapter.notifyDataSetChanged();
        }

        if (model.getComments() != null && model.getComments().size() > 0) {
            commentList.clear();
            commentList.addAll(model.getComments());
            commentAdapter.notifyDataSetChanged();
        }
        // Each coupon adds a " | " prefix, so coupons A and B give " | A | B".
        String content = "";

        // Shop info wins when present: the goods strip is hidden and the shop card filled in.
        // Otherwise a goods list hides the shop card and fills the strip, and with neither, the
        // whole special section is hidden.
        if (model.getShop_info() != null) {
            mGoodsRecyclerView.setVisibility(View.GONE);
            mStoreName.setText(model.getShop_info().getName());
            mStoreCount.setText(model.getShop_info().getScore_general() + "分");
            for (TextDetailsModel.ShopInfo.shopCoupan shopCoupan : model.getShop_info().getBusiness_shop_coupon()) {
                content = content + " | " + shopCoupan.getName();
            }
            if (model.getShop_info().getBusiness_shop_coupon().size() > 0) {
                mShopActive.setText(content);
            } else {
                mShopActive.setText("暂无优惠券");
            }

        } else if (model.getGoods_list() != null) {
            mRlShop.setVisibility(View.GONE);
            FindBusinessSpAdapter findBusinessSpAdapter = new FindBusinessSpAdapter(model.getGoods_list());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // showData runs again after each posted comment, so this check keeps the divider from
            // being added a second time.
            if (mGoodsRecyclerView.getItemDecorationCount() == 0) {
                mGoodsRecyclerView.addItemDecoration(new ItemDecoration(this,getResources().getColor(R.color.line_f4f4f4),1,7));
            }
            mGoodsRecyclerView.setLayoutManager(linearLayoutManager);
            mGoodsRecyclerView.setAdapter(findBusinessSpAdapter);
            // The click reads the goods id from the captured model at the tapped index and passes
            // that index on as "position".
            findBusinessSpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent_details = new Intent(getBaseContext(), GoodsDetailActivity.class);
                    intent_details.putExtra("goodsId", model.getGoods_list().get(position).getId());
                    intent_details.putExtra("position", position);
                    startActivity(intent_details);

                }
            });
        } else {
            mllSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the local model instead of reloading it, flipping the flag and moving the count by
     * one; this expects its trait to be set, and does nothing before the details have arrived.
     * The isCancel extra ends up true when the item was just collected or admired, and false when
     * that was removed.
     */
    @Override
    public void actionSuccess(String type) {
        // One intent action carries both kinds of change; only the admire branch also sends the
        // new count, under "admire". For example, an admire count of 5 on an item not yet admired
        // becomes 6, and the broadcast carries admire 6.
        if (detailsModel == null) return;
        Intent intent = new Intent("com.fenvemex.yhj.home.goods.collect");
        intent.putExtra("position", position);
        if (type.equals("collect")) {
            boolean isAdded = false;
            if (detailsModel.getIs_collect() == 0) {
                detailsModel.setIs_collect(1);
                detailsModel.getTrait().setCollect(detailsModel.getTrait().getCollect() + 1);
                collectImage.setImageResource(R.mipmap.business_collect_on);
                specialCollectImage.setImageResource(R.mipmap.business_collect_on);
                isAdded = true;
            } else {
                detailsModel.getTrait().setCollect(detailsModel.getTrait().getCollect() - 1);
                detailsModel.setIs_collect(0);
                collectImage.setImageResource(R.mipmap.business_collect);
                specialCollectImage.setImageResource(R.mipmap.business_collect);
            }
            collectAmountText.setText(detailsModel.getTrait().getCollect() + "");
            specialCollectText.setText(detailsModel.getTrait().getCollect() + "");
            intent.putExtra("goodId", detailsModel.getId());
            intent.putExtra("type", "collect");
            intent.putExtra("isCancel", isAdded);
            sendBroadcast(intent);
        } else if (type.equals("admire")) {
            boolean isAdded = false;
            if (detailsModel.getIs_admire() == 0) {
                detailsModel.getTrait().setAdmire(detailsModel.getTrait().getAdmire() + 1);
                detailsModel.setIs_admire(1);
                likeImage.setImageResource(R.mipmap.home_admire_on);
                admireImage.setImageResource(R.mipmap.home_admire_on);
                isAdded = true;
            } else {
                detailsModel.getTrait().setAdmire(detailsModel.getTrait().getAdmire() - 1);
                detailsModel.setIs_admire(0);
                likeImage.setImageResource(R.mipmap.home_admire);
                admireImage.setImageResource(R.mipmap.home_admire);
            }
            likeText.setText(detailsModel.getTrait().getAdmire() + "");
            specialAdmireText.setText(detailsModel.getTrait().getAdmire() + "");
            intent.putExtra("goodId", detailsModel.getId());
            intent.putExtra("admire", detailsModel.getTrait().getAdmire());
            intent.putExtra("type", "admire");
            intent.putExtra("isCancel", isAdded);
            sendBroadcast(intent);
        }
    }

    /**
     * Asks for the details again so the new comment and count come back through showData, then
     * clears the field and hides the keyboard.
     */
    @Override
    public void addCommentSuccess() {
        getPresenter().getDetailsData(docId);
        speakText.setText("");
        AppUtils.closeKeyboard(speakText);

        // Tells other screens which document got a comment, along with the caller's list position.
        Intent intent = new Intent("com.fenvemex.yhj.home.special.comment");
        intent.putExtra("docId", docId);
        intent.putExtra("position", position);
        sendBroadcast(intent);
    }

    /**
     * Left empty: this screen takes its comments from the details payload.
     */
    @Override
    public void commentListSuccess(AllCommentModel bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_special;
    }

    /**
     * 点赞文章评论
     *
     * @param commentId
     */
    public void loadCommentArticle(int commentId) {
        // Sends the like request only for a logged-in user; the result comes back through
        // articleCommentSuccess.
        if (AppUtils.isLogin(this)) {
            getPresenter().detailsCommentArticle(commentId);
        }
    }

    @Override
    public void articleCommentSuccess(int id) {
        //更新评论列表点赞信息
        updateCommentData(id);
    }

    /**
     * Finds the first comment with a matching id by a linear search and flips its like. For
     * example, a count of 3 with is_admire 0 becomes 4 with is_admire 1. Only that row is redrawn,
     * and an id matching no comment changes nothing. The local position here shadows the field of
     * the same name.
     */
    public void updateCommentData(int id) {
        TextDetailsModel.CommentsBean targetBean = null;
        int position = -1;
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getId() == id) {
                targetBean = commentList.get(i);
                position = i;
                break;
            }
        }
        // A matching bean always sets position, so both tests pass together or fail together.
        if (targetBean != null && position != -1) {
            if (targetBean.getIs_admire() == 0) {
                targetBean.setAdmire_count(targetBean.getAdmire_count() + 1);
                targetBean.setIs_admire(1);
            } else {
                targetBean.setAdmire_count(targetBean.getAdmire_count() - 1);
                targetBean.setIs_admire(0);
            }
            commentAdapter.notifyItemChanged(position);

        }
    }

    /**
     * Drops the receiver registered in initView when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Non-static inner class, so it reaches commentList and the adapter of the activity that
     * registered it.
     */
    class CommentAdmireReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the comment-admire action is handled; the comment id comes from the "id" extra,
            // or -1 if that is missing, and is passed on as is.
            if (intent.getAction().equals("com.fenvemex.yhj.home.comment.admire")) {
                int id = intent.getIntExtra("id", -1);
                updateCommentData(id);
            }
        }
    }


}
