/*
 * Builds a shop header view that shows one shop's image, name, business licence, scores, business
 * hours and photo strip, and that grows as the user pulls it down. updateData fills the views from
 * a ShopDetailsModel and wires taps that open ViewPagerActivity or a map. Once laid out,
 * initViewsHeight records the full heights of the discount table and small row, collapses the
 * table, and returns the resting height. Each onSpringChange offset then drives the table height,
 * the small row's scale, the arrow's visibility and this view's own height, all measured from that
 * resting height.
 */
package com.fenvemex.yhj.wedgit.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopPhotoAdapter;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.MapUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoDetailLayout extends RelativeLayout{
    TextView shopNameText;
    TextView shopActiveText;
    TextView businessTimeText;
    TextView totalScoreText;
    TextView scoreText;
    ImageView imageView;
    ImageView businessLicense;
    LinearLayout infoLayout;
    TextView addressText;
    /**
     * Original height of ll_small, read in initViewHeight; it is the base that
     * onSetDiscountContentProcess scales by 1 to 2.
     */
    private int mSmall_ll_Height;

    /**
     * Header height with the discount table collapsed to ll_0's height; onSpringChange adds the
     * current offset to it.
     */
    private int mNormalHeight;
    /**
     * Fully expanded discount table height, captured before initViewsHeight collapses the table,
     * so it caps the table's growth.
     */
    private int mDiscountTableHeight;

    LinearLayout mLayoutDiscountTableCount;
    LinearLayout mLayoutDiscountTable, ll_large, ll_small, ll_0;

    private ImageView mHeadsUpArrow;


    public static final String TAG = "ShopInfoDetailLayout";
    private final boolean isDebug = true;
    /**
     * Pull offset at which the arrow is shown; it must equal an offset that onSpringChange
     * actually receives, since the check is exact equality.
     */
    private int mMaxOffset;
    /**
     * Last offset applied, never negative; onSpringChange skips repeats of it.
     */
    private int mCurrentOffset;
    /**
     * Last model passed to updateData, possibly null; the licence and location click handlers read
     * it at tap time.
     */
    private ShopDetailsModel model;

    private TagFlowLayout mFlowLayouts;
    private ShopPhotoAdapter shopPhotoAdapter;
    private RecyclerView rv_shop_photos;

    /**
     * Built on the first updateData call with 4dp corners on all sides and reused for later calls.
     */
    private RoundedCornersTransform transform;

    public ShopInfoDetailLayout(Context context) {
        this(context, null);
    }

    public ShopInfoDetailLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopInfoDetailLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * A null model is still stored, so later taps find null and do nothing. A model without
     * business_shop updates only the image, licence check and name, leaving scores, hours and
     * photos as they were.
     */
    public void updateData(ShopDetailsModel model, Context context){
        this.model = model;

        if (model == null){
            return;
        }
        if (transform == null){
            transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context,4));
            transform.setNeedCorner(true, true, true,true);
        }

        Glide.with(this).load(model.getPreview_image()).transform(transform).error(R.mipmap.home_commodity_icon).into(imageView);

        if (model.getBusiness_shop() != null && !TextUtils.isEmpty(model.getBusiness_shop().getImage())){
            Glide.with(this).load(model.getBusiness_shop().getImage()).error(R.mipmap.bg_place).into(businessLicense);
        }

        shopNameText.setText(model.getName());

        ShopDetailsModel.BusinessShopModel businessShopModel = model.getBusiness_shop();

        if(businessShopModel == null) return;

        // Fills the goods_score format with the service, goods and environment scores in that
        // order, so the string resource must take three arguments.
        scoreText.setText(String.format(context.getString(R.string.goods_score), businessShopModel.getScore_server(), businessShopModel.getScore_goods(), businessShopModel.getScore_environ()));
        totalScoreText.setText(String.format(context.getString(R.string.total_score), businessShopModel.getScore_general()));

        // Joins the first string of each inner list with commas, e.g.
        // [["9:00-12:00"],["14:00-18:00"]] gives "9:00-12:00,14:00-18:00"; each inner list needs
        // at least one element.
        List<List<String>> timeList = model.getBusiness_hours_new();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < timeList.size(); i++) {
            stringBuffer.append(timeList.get(i).get(0));
            if (i != timeList.size() - 1){
                stringBuffer.append(",");
            }
        }

        businessTimeText.setText(stringBuffer.toString());

        shopPhotoAdapter  = new ShopPhotoAdapter(model.getShop_album());

        // Copies the album into an ArrayList because putStringArrayListExtra needs that type.
        ArrayList<String> image = new ArrayList<>();
        for (String s : model.getShop_album()) {
            image.add(s);
        }
        rv_shop_photos.setAdapter(shopPhotoAdapter);

        // The click opens the viewer at the tapped index over the whole album, using the context
        // passed to this call.
        shopPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ViewPagerActivity.class);
                intent.putStringArrayListExtra("images",image);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }

    private void initViews(Context context) {
        if (isDebug) Log.d(TAG, "ShopInfoDetail init");
        // Inflates into this view as parent, so every findViewById below searches the inflated
        // header.
        LayoutInflater.from(getContext()).inflate(R.layout.partial_shop_header_view, this);

        mLayoutDiscountTableCount = findViewById(R.id.layout_table_shop_discount_count);

        shopNameText = findViewById(R.id.tv_store_name);

        shopActiveText = findViewById(R.id.tv_shop_active);

        businessTimeText = findViewById(R.id.shop_details_business_time);

        totalScoreText = findViewById(R.id.tv_shop_details_total_score);
        scoreText = findViewById(R.id.tv_shop_details_score);
        imageView = findViewById(R.id.civ_avatar);
        addressText = findViewById(R.id.tv_shop_details_address);



        infoLayout = findViewById(R.id.ll_shop_details_info);
        // An empty listener still makes the block clickable, so taps on it are taken here rather
        // than passed to views behind it.
        infoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        businessLicense = findViewById(R.id.iv_business_license);
        // Opens the same viewer as the album, with a one-image list holding the licence, read from
        // the model current at tap time.
        businessLicense.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == null || model.getBusiness_shop() == null) return;
                Intent intent = new Intent(context, ViewPagerActivity.class);
                ArrayList<String> image = new ArrayList<>();
                image.add(model.getBusiness_shop().getImage());
                intent.putStringArrayListExtra("images",image);
                intent.putExtra("position",0);
                context.startActivity(intent);
            }
        });

        findViewById(R.id.ll_shop_header_location).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude and longitude are parsed from strings on every tap; a shop without them
                // opens no map.
                if (model == null || TextUtils.isEmpty(model.getLatitude()) || TextUtils.isEmpty(model.getLongitude())) return;
                MapUtil.openMap(context, Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()), model.getAddress());
            }
        });

        ll_small = findViewById(R.id.ll_samll);
        ll_large = findViewById(R.id.ll_large);

        // Horizontal manager so the shop photos scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ItemDecoration itemDecoration = new ItemDecoration(getContext(), getContext().getResources().getColor(R.color.white), 0,10);
        rv_shop_photos = findViewById(R.id.rv_shop_photos);
        rv_shop_photos.addItemDecoration(itemDecoration);
        rv_shop_photos.setLayoutManager(linearLayoutManager);


        mFlowLayouts = findViewById(R.id.left_fl_service);

        // The tag layout starts with an empty list; getView inflates one item_shop_tags_tv per
        // string the adapter is given.
        ArrayList<String> list = new ArrayList<>();


        mFlowLayouts.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_shop_tags_tv, mFlowLayouts, false);
                tv.setText(o.toString());

                return tv;
            }
        });



        mLayoutDiscountTable = findViewById(R.id.table_shop_discount);

        ll_0 = findViewById(R.id.ll_0);

        mHeadsUpArrow = findViewById(R.id.ivHeadsupArrow);
    }

    /**
     * 初始化滑动距离
     */
    public void setMaxOffset(int offset) {
        this.mMaxOffset = offset;
    }

    public int getCurrentOffset() {
        return mCurrentOffset;
    }

    /**
     * Must run after layout, since it reads measured heights; initViewHeight runs first so the
     * table's full height is saved before it is collapsed. Example: header 600, table 200, ll_0 50
     * gives a resting height of 600 - (200 - 50) = 450, and the table is set to 50.
     */
    public int initViewsHeight() {
        initViewHeight();
        if (isDebug) Log.d(TAG, " getHeight():" + getHeight());
        // Removes the table's extra height beyond ll_0, which is what the table will be shrunk to
        // next.
        int normalHeight = getHeight() - (mLayoutDiscountTable.getHeight() - ll_0.getHeight());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutDiscountTable.getLayoutParams();
        params.height = ll_0.getHeight();
        mLayoutDiscountTable.setLayoutParams(params);

        mNormalHeight = normalHeight;
        return normalHeight;
    }
    /**
     * 获取头部内容的原始高度
     */
    private void initViewHeight() {
        mDiscountTableHeight = mLayoutDiscountTable.getHeight();
        mSmall_ll_Height = ll_small.getHeight();
    }

    /**
     * 处理头部的状态变化
     * @param state 头部状态
     * @param offset 高度变化值
     */
    public void onSpringChange(int state, int offset) {
        if (isDebug) Log.d(TAG, "ShopInfoDetail onSpringChange state:" + state + " newOffset:" + offset + " mCurrentOffset:" + mCurrentOffset);
        // Negative offsets are treated as no pull, so the table and row go back to their collapsed
        // sizes.
        if (offset < 0) {
            offset = 0;
        }

        // Skips work when the offset hasn't changed; since mCurrentOffset starts at 0, a first
        // call with offset 0 changes nothing.
        if (offset == mCurrentOffset) return;

        mCurrentOffset = offset;

        // Each handler is passed false, so all four run on every change and each works from the
        // raw offset on its own.
        onSetDiscountTableProcess(false, offset);
        onSetDiscountContentProcess(false, offset);
        onSetHeadsUpArrow(false, offset);
        onSetHeadsUpArrow2(false, offset);

        // Grows this view by exactly the offset; e.g. resting height 450 and offset 80 gives 530.
        getLayoutParams().height = mNormalHeight + offset;
    }


    /**
     * 处理优惠表的高度变化
     * @param finished  是否处理完成
     */
    private boolean onSetDiscountTableProcess(boolean finished, int offset) {
        // Table height follows the offset from ll_0's height up to the saved full height. Example:
        // ll_0 50, full 200: offset 30 gives 80, offset 150 gives 200, offset 180 stays at 200.
        if (finished) {
            return finished;
        }
        int height = 0;
        if (offset <= 0) {
            height = ll_0.getHeight();
        } else if (offset<=(mDiscountTableHeight-ll_0.getHeight())){
            height = ll_0.getHeight()+offset;
            finished = true;
        }else {
            height =mDiscountTableHeight;
        }
        if (isDebug) Log.d(TAG, "ShopInfoDetail onSetDiscountTableProcess newOffset:" + offset + " height:" + height + " mMaxHeight:" + mMaxOffset);

        // Writes the height into the existing LayoutParams object rather than setting new ones.
        mLayoutDiscountTable.getLayoutParams().height = height;
        return finished;
    }



    /**
     * 处理优惠内容变化队形变化
     * @param finished 是否处理完成
     */
    private boolean onSetDiscountContentProcess(boolean finished, int offset) {
        // Scale runs linearly from 1 at offset 0 to 2 at twice the row's height, then stays at the
        // starting value 2. Example: row height 40 and offset 40 gives 2 + (40 - 80) / 80 = 1.5,
        // so the row becomes 60.
        if (finished) {
            return finished;
        }
        float scale = 2;

        if (offset <= 0) {
            scale =1;
        } else if (offset <= mSmall_ll_Height*2) {
            scale =2+(offset-mSmall_ll_Height*2)/(float) (mSmall_ll_Height*2);
            Log.e(TAG, " else if scale:" + scale);
            if (scale > 2f) {
                scale = 2f;
            }
            finished = true;
        }

        Log.e(TAG, "ShopInfoDetail onSetDiscountContentProcess newOffset:" + offset + " scale:" + scale);

        if (offset == mMaxOffset) {
            Log.e(TAG, "ShopInfoDetail max");
        } else {
            Log.e(TAG, "ShopInfoDetail ->else");

        }

        // Applies the scale to the row's original height, not its current one, so repeated calls
        // never compound.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_small.getLayoutParams();
            layoutParams.height = (int)(mSmall_ll_Height*scale);
            ll_small.setLayoutParams(layoutParams);

        return finished;
    }

    /**
     * 控制箭头可见不可见
     * @param finished 是否处理完成
     */
    private boolean onSetHeadsUpArrow(boolean finished, int offset) {
        if (finished) {
            return finished;
        }
        // The arrow shows only at exactly mMaxOffset and is hidden at every other offset;
        // visibility is set only when it differs.
        int visibility = View.GONE;
        if (offset == mMaxOffset) {
            visibility = View.VISIBLE;
        }
        if (isDebug) Log.d(TAG, "ShopInfoDetail onSetHeadsUpArrow newOffset:" + offset + " visibility:" + visibility);

        if (mHeadsUpArrow.getVisibility() != visibility) {
            mHeadsUpArrow.setVisibility(visibility);
        }
        return finished;
    }


    // 计算出的可见性目前未被使用
    private boolean onSetHeadsUpArrow2(boolean finished, int offset) {
        if (finished) {
            return finished;
        }
        // Works out the same visibility rule as onSetHeadsUpArrow, without applying it to any
        // view.
        int visibility = View.GONE;
        if (offset == mMaxOffset) {
            visibility = View.VISIBLE;
        }



        return finished;
    }
}
