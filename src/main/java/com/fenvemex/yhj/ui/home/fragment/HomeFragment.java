/*
 * Drives the home tab: it settles on a city, loads that city's home page through HomePresenter,
 * and fills a banner, a grid of goods categories, a grid of special images, a store image and a
 * paged article list. initView wires the lists and listeners, starts the permission check and
 * location, and registers a receiver for collect and comment broadcasts that onDestroy
 * unregisters. A city stored in MyApplication is loaded first when present and a fixed default
 * when none is stored. The first complete location result, the city picker, the switch dialog or a
 * city-selection result can replace it. The adapters are handed the list fields once in initView,
 * and presenter callbacks such as showData, showTextData and actionSuccess clear, refill or edit
 * those same lists and then call notify.
 */
package com.fenvemex.yhj.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.HomeClassseAdapter;
import com.fenvemex.yhj.adapter.home.HomeContentAdapter;
import com.fenvemex.yhj.adapter.home.SpecialImageAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.HomeCity;
import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.fenvemex.yhj.modle.home.RegionsModel;
import com.fenvemex.yhj.presenter.home.HomePresenter;
import com.fenvemex.yhj.ui.BaseFragment;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.SearchActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassDetailActivity;
import com.fenvemex.yhj.ui.home.activity.MessageActivity;
import com.fenvemex.yhj.ui.home.activity.StoresListActivity;
import com.fenvemex.yhj.ui.home.dialog.CitySwitchDialog;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.home.IHomeView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.fenvemex.yhj.wedgit.RuntimeRationale;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IHomeView the presenter reports to and as the CitySwitchDialog.SubmitClick target,
 * whose onClick receives the dialog's choice.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView, Serializable, CitySwitchDialog.SubmitClick {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText searchText;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.banner)
    XBanner mXBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_stores)
    ImageView storesImage;
    @BindView(R.id.rv_special)
    RecyclerView specialRecyclerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.content_recyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.srl_shops_home)
    SmartRefreshLayout srlShops;

    private int bannerHeight;
    private RoundedCornersTransform transform;
    private HomeClassseAdapter homeClassseAdapter;
    private SpecialImageAdapter specialImageAdapter;
    private HomeContentAdapter homeContentAdapter;
    /**
     * Action keys: actionArticle passes them to the presenter, and actionSuccess and
     * updateContentData compare against them to decide whether collect or admire counts change;
     * the collect broadcast carries one of them in its type extra.
     */
    public static final String COLLECT = "collect";
    public static final String ADMIRE = "admire";
    private CitySwitchDialog switchDialog;
    /**
     * First region with level type "2" from a showCityIdData response; it stays null until one
     * arrives and is read by the category clicks and the switch dialog's onClick.
     */
    HomeCity.RegionsBean currentRegion;
    /**
     * Snapshot of the stored city id taken once in initView; it is not updated when a city is
     * picked, and it stays -1 even after initView stores the default, so the permission fallbacks
     * and showCityIdData see the startup value.
     */
    private int cityId;
    /**
     * Used whenever getCityId() returns -1, both for loading data and as the cityId extra of the
     * category screens.
     */
    private int defaultCityId = 441900;
    /**
     * Last known coordinates, set by the location listener or a city-selection result; both start
     * at 0.0, which the permission fallbacks detect by testing for values under 1.0.
     */
    private double currentLng;
    private double currentLat;
    private double defaultLng = 113.758186;
    private double defaultLat = 23.026861;
    /**
     * Set once initLocation has loaded the stored city, so later initLocation calls, such as after
     * returning from the settings screen, do not request the same data again.
     */
    private boolean isExistData;
    /**
     * True from a pull-to-refresh until the indicator is finished by showData or by the 2-second
     * fallback, whichever comes first; resetting it keeps the later one from finishing again.
     */
    private boolean isRefresh;
    /**
     * The article last acted on; actionSuccess changes its counts, and updateContentData and
     * updateCommentData reassign it to the row they update.
     */
    private HomeTextLists.listData articlesBean;
    private List<HomePageModel.RotationBean> advertList = new ArrayList<>();
    private List<GoodsTypeModel.TypesBean> typesBeanList = new ArrayList<>();
    private List<HomeTextLists.listData> articlesBeanList = new ArrayList<>();
    private ArrayList<HomePageModel.SpecialBean.ContentBean> specialList = new ArrayList<>();
    /**
     * Store id from the latest showData that had a store, sent to the store list; 0 until then.
     */
    private int storeId;
    private final int REQUEST_CITY_SELECT = 10002;
    private ActionReceiver receiver;

    /**
     * Article page counter: the more button increments it before requesting, and a refresh resets
     * it to 1 because showData replaces the list with the first page. pageSize 6 matches the
     * 6-item threshold that shows the more button.
     */
    private int page = 1;
    private int pageSize = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty; all loading is started from initView.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {

        // Read before any branch below, so -1 here means no city was stored when the screen was
        // built.
        cityId = MyApplication.getCityId();
        srlShops.setDisableContentWhenRefresh(true);
        srlShops.setHeaderHeight(80);
        // Load-more is switched off, so further articles arrive only through the more button.
        srlShops.setEnableLoadMore(false);
        srlShops.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlShops.setRefreshFooter(new ClassicsFooter(getActivity()));

        srlShops.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the stored city, or the default when none is stored, and
                // restarts articles at page 1.
                isRefresh = true;
                page = 1;
                if (MyApplication.getCityId() != -1) {
                    getPresenter().getLocationData(MyApplication.getCityId());
                } else {
                    getPresenter().getLocationData(defaultCityId);
                }

                // Ends the refresh animation after 2000 ms if showData has not done so by then;
                // the null check covers a view that is already gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srlShops != null && isRefresh) {
                            srlShops.finishRefresh();
                            isRefresh = false;
                        }
                    }
                }, 2000);
            }
        });

        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page advances before the request; showTextData appends the result to the
                // current list.
                page++;
                if (MyApplication.getCityId() != -1) {
                    getPresenter().getTextData(MyApplication.getCityId(), pageSize, page);
                } else {
                    getPresenter().getTextData(defaultCityId, pageSize, page);
                }

            }
        });


        // One 4 dp rounded-corner transform for all four corners is shared by the banner images
        // and the store image, so it must exist before showData runs.
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4f));
            transform.setNeedCorner(true, true, true, true);
        }

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only URLs containing custom_url open a screen. The id is everything after "&id="
                // and the type lies between "type=" and "&id=": for a URL ending in
                // type=shop&id=12, type is "shop" and id is 12, so type must come before id. An
                // unmatched type keeps the first intent, which opens BusinessSpecialActivity
                // without a docId.
                String url = advertList.get(position).getUrl();
                if (url.contains("custom_url")) {
                    int idIndex = url.indexOf("&id=");
                    int typeIndex = url.indexOf("type=");
                    int id = Integer.parseInt(url.substring(idIndex + 4));
                    String type = url.substring(typeIndex + 5, url.indexOf("&id="));
                    Intent intent = new Intent(getContext(), BusinessSpecialActivity.class);
                    if (type.equals("article")) {
                        intent.putExtra("docId", id);
                    } else if (type.equals("shop")) { //特色店铺, its business shop id under "business_shop_id" before "type="
                        intent = new Intent(getContext(), ShopDetailsActivity.class);
                        intent.putExtra("shopId", id);
                        intent.putExtra("businessId", Integer.parseInt(Uri.parse(url).getQueryParameter("business_shop_id")));
                        // The shop screen gets the stored coordinates, which the location listener
                        // saved as strings, parsed back to floats.
                        intent.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
                        intent.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
                    } else if (type.equals("goods")) { //Banner广告商品
                        intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", id);
                    }
                    startActivity(intent);
                }
            }
        });

        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page's image is read from advertList at its position, with the shared
                // transform and default_bg shown while loading and on error.
                Glide.with(mContext)
                        .load(advertList.get(position).getImage_xcx())
                        .transform(transform)
                        .placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg)
                        .into((ImageView) view);
            }
        });
        homeClassseAdapter = new HomeClassseAdapter();
        // Five columns, so the at most ten category cells from showData fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(homeClassseAdapter);
        homeClassseAdapter.setNewData(typesBeanList);
        homeClassseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell is always the "all" entry that showData appends, so it opens the
                // full category screen; any other cell opens that type's detail. The cityId extra
                // prefers the stored city, then the located region, then the default.
                if (position == typesBeanList.size() - 1) {
                    Intent intent = new Intent(getContext(), GoodsClassActivity.class);
                    intent.putExtra("lat", currentLat);
                    intent.putExtra("lng", currentLng);
                    if (MyApplication.getCityId() > 0) {
                        intent.putExtra("cityId", MyApplication.getCityId());
                    } else if (currentRegion != null) {
                        intent.putExtra("cityId", currentRegion.getId());
                    } else {
                        intent.putExtra("cityId", defaultCityId);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), GoodsClassDetailActivity.class);
                    intent.putExtra("typeBean", typesBeanList.get(position));
                    intent.putExtra("lat", currentLat);
                    intent.putExtra("lng", currentLng);
                    if (MyApplication.getCityId() > 0) {
                        intent.putExtra("cityId", MyApplication.getCityId());
                    } else if (currentRegion != null) {
                        intent.putExtra("cityId", currentRegion.getId());
                    } else {
                        intent.putExtra("cityId", defaultCityId);
                    }

                    startActivity(intent);
                }
            }
        });
        specialImageAdapter = new SpecialImageAdapter();
        specialImageAdapter.setNewData(specialList);
        specialRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        specialRecyclerView.setAdapter(specialImageAdapter);

        // articlesBeanList is handed over here and afterwards only cleared, refilled or edited,
        // never reassigned, so the adapter keeps seeing every update.
        homeContentAdapter = new HomeContentAdapter(HomeFragment.this, articlesBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contentRecyclerView.setAdapter(homeContentAdapter);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        contentRecyclerView.addItemDecoration(new ItemDecoration(getActivity(), getActivity().getResources().getColor(R.color.line_f4f4f4), 1, 1));
        homeContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The author avatar is sent as both the head image and the share image, together
                // with the row position.
                Intent intent = new Intent(getContext(), BusinessSpecialActivity.class);
                intent.putExtra("docId", articlesBeanList.get(position).getId());
                intent.putExtra("headUrl", articlesBeanList.get(position).getAuthor_avatar());
                intent.putExtra("shareImageUrl", articlesBeanList.get(position).getAuthor_avatar());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("oldScrollY----" + oldScrollY);
                LogUtils.e("scrollY----" + scrollY);
                if (scrollY <= bannerHeight) {
                    LogUtils.e("bannerHeight+++" + bannerHeight);
                }
            }
        });

        // With no stored city, the default city's data is loaded right away instead of waiting for
        // a location fix, and the other tabs read it as the current city.
        if (cityId == -1) {
            tvCity.setText(getString(R.string.default_city_name));
            MyApplication.setCityId(defaultCityId);
            getPresenter().getLocationData(defaultCityId);
        }
        // Runtime permission requests exist only from API 23 (M); older devices start location
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            initLocation();
        }

        // Both actions go to one receiver, registered on the activity; onDestroy must unregister
        // it from that same activity.
        IntentFilter collectFilter = new IntentFilter("com.fenvemex.yhj.home.goods.collect");
        IntentFilter commentFilter = new IntentFilter("com.fenvemex.yhj.home.special.comment");
        receiver = new ActionReceiver();
        getActivity().registerReceiver(receiver, collectFilter);
        getActivity().registerReceiver(receiver, commentFilter);

    }

    @Override
    public HomePresenter onBindPresenter() {
        return new HomePresenter(this);
    }

    @OnClick({R.id.tv_city, R.id.et_search, R.id.tv_message, R.id.iv_stores, R.id.tv_login})
    public void onViewClicked(View view) {
        // The city label opens the picker instead of an activity, so its intent stays null and
        // startActivity is skipped.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.et_search:  //搜索查询
                intent = new Intent(mContext, SearchActivity.class);
                break;
            case R.id.tv_message: //消息
                intent = new Intent(mContext, MessageActivity.class);
                break;
            case R.id.iv_stores: //门店
                intent = new Intent(mContext, StoresListActivity.class);
                // storeId is 0 until showData has loaded a store.
                intent.putExtra("storeId", storeId);
                break;
            case R.id.tv_city: //切换城市
                doSelectCity();
                break;
            case R.id.tv_login://登录
                intent = new Intent(mContext, LoginActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Storage is requested together with location, but only the two location permissions decide in
     * the denied branch whether location starts.
     */
    private String[] permissions = {Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.WRITE_EXTERNAL_STORAGE};

    // 默认的动画显示方式
    private int anim = R.style.DefaultCityPickerAnimation;

    /**
     * 选择城市
     */
    private void doSelectCity() {
        // A located city is offered to the picker only after a complete location result has filled
        // all five location fields; otherwise null is passed.
        LocatedCity city = null;
        if (mCurrentCountry != null && mCurrentProvince != null && mCurrentCity != null && mCurrentCityCode != 0 && mCurrentDistrice != null) {
            city = new LocatedCity(mCurrentCity, mCurrentProvince, mCurrentCityCode);
        }
        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setAnimationStyle(anim)
                .setLocatedCity(city)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picked city becomes the stored city, reloads the home page and is
                        // announced with the city.select broadcast; the cityId field keeps its
                        // startup value.
                        LogUtil.e("data.getName()=" + data.getName());
                        tvCity.setText(data.getName());
                        MyApplication.setCityId(data.getId());
                        MyApplication.setCityName(data.getName());
                        getPresenter().getLocationData(data.getId());
                        //发送城市切换广播
                        Intent intent = new Intent("com.fenvemex.yhj.home.city.select");
                        getActivity().sendBroadcast(intent);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                        LogUtil.e(TAG, "定位完成之后更新数据");
                        // Reports the city from the last complete location result as a success
                        // after 3000 ms; the fields are read when the delay ends, not when the
                        // locate request arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CityPicker.from(getActivity()).locateComplete(new LocatedCity(mCurrentCity, mCurrentProvince, mCurrentCityCode), LocateState.SUCCESS);
                            }
                        }, 3000);
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts here and stops in onStop, so the banner only turns while the screen is
        // visible.
        mXBanner.startAutoPlay();
        // A UId of 0 means no signed-in user, so the login bar is shown.
        if (MyApplication.getUId() != 0) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 检测定位权限
     */
    private void checkPermission() {
        // The granted action starts location; the denied action receives only the refused
        // permissions.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Storage alone refused: location was granted, so it starts anyway.
                        if (!permissions.contains(Permission.ACCESS_FINE_LOCATION) || !permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                            initLocation();
                            return;
                        }
                        // With both location permissions refused, permanently refused ones lead to
                        // the settings dialog. Otherwise the stored city is loaded when both its
                        // id and name exist, and the default city when no coordinates have been
                        // set; if neither holds, nothing is loaded here.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showSettingDialog(getActivity(), permissions);
                        } else {
                            if (cityId != -1 && !TextUtils.isEmpty(MyApplication.getCityName())) {
                                tvCity.setText(MyApplication.getCityName());
                                getPresenter().getLocationData(cityId);
                            } else if (currentLng < 1.0 || currentLat < 1.0) {
                                tvCity.setText(getString(R.string.default_city_name));
                                getPresenter().getLocationData(defaultCityId);
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 不再提醒的权限时, 展示指引用户手动去设置dialog
     *
     * @param context           上下文
     * @param deniedPermissions 权限列表
     */
    public void showSettingDialog(Context context, final List<String> deniedPermissions) {
        // Lists the refused permissions one per line. The dialog cannot be cancelled by back or an
        // outside tap, so the user must pick settings, or cancel, which runs the same fallback as
        // the denied branch.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cityId != -1 && !TextUtils.isEmpty(MyApplication.getCityName())) {
                            tvCity.setText(MyApplication.getCityName());
                            getPresenter().getLocationData(cityId);
                        } else if (currentLng < 1.0 || currentLat < 1.0) {
                            tvCity.setText(getString(R.string.default_city_name));
                            getPresenter().getLocationData(defaultCityId);
                        }
                    }
                }).show();
    }

    /**
     * 将用户引导至设置页手动设定权限
     */
    private void setPermission() {
        // Opens the system settings for the app; on return checkPermission runs again, so a
        // permission still refused brings back the denied handling and possibly the settings
        // dialog.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        checkPermission();
                    }
                })
                .start();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 开始定位
        LogUtil.e(TAG, "startContinueLocation");
        // Location starts on every call, while the stored-city load below happens only once.
        // Without a stored city the label shows the located_in text until showCityIdData replaces
        // it.
        startContinueLocation();
        if (isExistData) {
            return;
        }
        if (cityId != -1 && !TextUtils.isEmpty(MyApplication.getCityName())) {
            tvCity.setText(MyApplication.getCityName());
            getPresenter().getLocationData(cityId);
            isExistData = true;
        } else {
            tvCity.setText(getString(R.string.located_in));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void showCityIdData(HomeCity city) {
        // Only the first region with level type "2" is taken. If none matches, currentRegion keeps
        // any earlier value, and the toast appears only while it is still null.
        List<HomeCity.RegionsBean> regions = city.getRegions();
        for (int i = 0; i < regions.size(); i++) {
            if ("2".equals(regions.get(i).getLevel_type())) {
                currentRegion = regions.get(i);
                break;
            }
        }
        if (currentRegion != null) {
            // A stored name that differs from the located region leads to the switch choice.
            // citySwitch is split on a comma: if its first field equals the located name or its
            // second is "true", the stored city reloads without asking. Example: stored A, located
            // B, citySwitch "B,false" reloads A; "C,false" shows the dialog.
            if (!TextUtils.isEmpty(MyApplication.getCityName()) && !MyApplication.getCityName().equals(currentRegion.getName())) {
                String citySwitch = MyApplication.getCitySwitch();
                if (!TextUtils.isEmpty(citySwitch) && citySwitch.contains(",")) {
                    String[] split = citySwitch.split(",");
                    if (split[0].equals(currentRegion.getName()) || split[1].equals("true")) {
                        getPresenter().getLocationData(cityId);
                    } else {
                        showDialog(currentRegion.getName());
                    }
                } else {
                    showDialog(currentRegion.getName());
                }
                // The label changes only while it still shows the located_in placeholder, so a
                // city name already on screen is kept.
                if (tvCity != null && tvCity.getText() != null && !TextUtils.isEmpty(tvCity.getText().toString()) && tvCity.getText().toString().equals(getString(R.string.located_in))) {
                    tvCity.setText(MyApplication.getCityName());
                }
            } else {
                if (tvCity != null && tvCity.getText() != null && !TextUtils.isEmpty(tvCity.getText().toString()) && tvCity.getText().toString().equals(getString(R.string.located_in))) {
                    tvCity.setText(currentRegion.getName());
                }
                // With no stored name, or one equal to the located region, the located region
                // becomes the stored city, is loaded and is broadcast.
                MyApplication.setCityId(currentRegion.getId());
                MyApplication.setCityName(currentRegion.getName());
                getPresenter().getLocationData(currentRegion.getId());
                getActivity().sendBroadcast(new Intent("com.fenvemex.yhj.home.city.select"));
            }

            LogUtil.e(TAG, "currentRegion.getId()=" + currentRegion.getId());
        } else {
            ToastUtil.showShortToast("当前城市空");
        }
    }

    public void showDialog(String city) {
        // Built once with the first city name and reused, so the city argument only takes effect
        // on that first call. The window is sized after show(): centred, full width with 80 px
        // padding on each side, height wrapping content.
        if (switchDialog == null) {
            switchDialog = new CitySwitchDialog(getActivity(), R.style.custom_dialog, city);
        }
        switchDialog.setSubmitClick(this);
        switchDialog.show();
        Window dialogWindow = switchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(80, 0, 80, 0);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(String cityName) {
        // A non-empty name accepts the located region; an empty one reloads the stored city. The
        // label is set even when currentRegion is null, but then nothing is stored or broadcast.
        if (!TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
            if (currentRegion != null) {
                MyApplication.setCityId(currentRegion.getId());
                MyApplication.setCityName(currentRegion.getName());
                getPresenter().getLocationData(currentRegion.getId());
                getActivity().sendBroadcast(new Intent("com.fenvemex.yhj.home.city.select"));
            }
        } else {
            getPresenter().getLocationData(MyApplication.getCityId());
        }
        hideDialog();
    }

    public void hideDialog() {
        if (switchDialog != null && switchDialog.isShowing()) {
            switchDialog.dismiss();
        }
    }

    public void actionArticle(HomeTextLists.listData articlesBean, String action) {
        // Remembered so actionSuccess can update it; without a signed-in user (UId 0) no request
        // is sent and the login bar appears.
        this.articlesBean = articlesBean;
        if (MyApplication.getUId() != 0) {
            getPresenter().articleAction(articlesBean.getId(), action);
        } else {
            ToastUtils.showShort(MyApplication.getContext().getString(R.string.again_login));
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void actionSuccess(String action) {
        if (articlesBean == null) {
            return;
        }
        // mark starts at 0 and becomes the index of the first row whose id matches the acted-on
        // article.
        int mark = 0;
        for (int i = 0; i < articlesBeanList.size(); i++) {
            if (articlesBean.getId() == articlesBeanList.get(i).getId()) {
                mark = i;
                break;
            }
        }
        // Each success flips the state: is_collect 0 with collect 7 becomes 1 with 8, and the next
        // success returns it to 0 and 7. Collect changes are also broadcast; admire changes are
        // not.
        if (action.equals(COLLECT)) {
            if (articlesBean.getIs_collect() == 0) {
                articlesBean.setIs_collect(1);
                articlesBean.getTrait().setCollect(articlesBean.getTrait().getCollect() + 1);
            } else {
                articlesBean.getTrait().setCollect(articlesBean.getTrait().getCollect() - 1);
                articlesBean.setIs_collect(0);
            }
            Intent intent = new Intent("com.fenvemex.yhj.home.collect");
            getActivity().sendBroadcast(intent);
        } else if (action.equals(ADMIRE)) {

            if (articlesBean.getIs_admire() == 0) {
                articlesBean.getTrait().setAdmire(articlesBean.getTrait().getAdmire() + 1);
                articlesBean.setIs_admire(1);
            } else {
                articlesBean.getTrait().setAdmire(articlesBean.getTrait().getAdmire() - 1);
                articlesBean.setIs_admire(0);
            }
        }
        homeContentAdapter.notifyItemChanged(mark);
    }

    @Override
    public void showTextData(HomeTextLists lists) {
        // The more button stays visible only while a page comes back full, with 6 or more items; a
        // page of 4 hides it. Results are appended to earlier pages.
        if (lists.getList().size() >= 6) {
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            mTvMore.setVisibility(View.GONE);
        }
        articlesBeanList.addAll(lists.getList());
        homeContentAdapter.notifyDataSetChanged();
        srlShops.finishLoadMore();
    }


    /**
     * Applies a change made on another screen: the position must be in range and that row's id
     * must equal id, so a position now holding another article is ignored. addBoolean true sets
     * the flag to 1 and adds one; false subtracts one and sets it to 0.
     */
    public void updateContentData(int position, String action, boolean addBoolean, int id) {
        if (position >= 0 && position < articlesBeanList.size()) {
            if (id != articlesBeanList.get(position).getId()) {
                return;
            }
            articlesBean = articlesBeanList.get(position);

            if (action.equals(COLLECT)) {
                if (addBoolean) {
                    articlesBeanList.get(position).setIs_collect(1);
                    articlesBeanList.get(position).getTrait().setCollect(articlesBean.getTrait().getCollect() + 1);
                } else {
                    articlesBeanList.get(position).getTrait().setCollect(articlesBean.getTrait().getCollect() - 1);
                    articlesBeanList.get(position).setIs_collect(0);
                }
            } else if (action.equals(ADMIRE)) {

                if (addBoolean) {
                    articlesBeanList.get(position).getTrait().setAdmire(articlesBean.getTrait().getAdmire() + 1);
                    articlesBeanList.get(position).setIs_admire(1);
                } else {
                    articlesBeanList.get(position).getTrait().setAdmire(articlesBean.getTrait().getAdmire() - 1);
                    articlesBeanList.get(position).setIs_admire(0);
                }
            }
            homeContentAdapter.notifyItemChanged(position);
        }
    }

    public void updateCommentData(int position, int id) {
        // Uses the same guards as updateContentData; a match adds one to the comment count, for
        // example 3 becomes 4.
        if (!(position >= 0) || !(position < articlesBeanList.size())) {
            return;
        }
        if (id != articlesBeanList.get(position).getId()) {
            return;
        }
        articlesBean = articlesBeanList.get(position);
        articlesBeanList.get(position).getTrait().setComment(articlesBeanList.get(position).getTrait().getComment() + 1);
        homeContentAdapter.notifyItemChanged(position);
    }

    @Override
    public void showData(HomePageModel homePageModel) {

        // Ends a pull-to-refresh first, so the 2-second fallback then finds isRefresh false and
        // does nothing.
        if (isRefresh) {

            srlShops.finishRefresh();
            isRefresh = false;
        }
        advertList.clear();
        //初始化Banner
        if (homePageModel.getRotation() != null && homePageModel.getRotation().size() > 0) {
            advertList.addAll(homePageModel.getRotation());
        }
        if (mXBanner != null) {
            // Autoplay only with two or more banners; a single banner stays still.
            mXBanner.setAutoPlayAble(advertList.size() > 1);
            mXBanner.setBannerData(advertList);
        }

        //初始化分类数据
        GoodsTypeModel.TypesBean typesBean = new GoodsTypeModel.TypesBean();
        typesBean.setName(getActivity().getString(R.string.type_all));
        typesBeanList.clear();
        // Keeps at most nine server types and appends a local "all" entry, so the grid holds at
        // most ten cells: 12 types give 9 + 1, 7 give 7 + 1. The "all" entry is always last, which
        // the category click relies on.
        if (homePageModel.getTypes().size() >= 10) {
            typesBeanList.addAll(homePageModel.getTypes().subList(0, 9));
        } else {
            typesBeanList.addAll(homePageModel.getTypes());
        }
        typesBeanList.add(typesBean);
        homeClassseAdapter.notifyDataSetChanged();

        //初始化专题数据
        HomePageModel.SpecialBean special = homePageModel.getSpecial();
        specialList.clear();
        // Cleared and refilled each time; a null or empty content list leaves the grid empty.
        if (special != null && special.getContent() != null && special.getContent().size() > 0) {
            specialList.addAll(special.getContent());
        }
        specialImageAdapter.notifyDataSetChanged();
        //初始化门店数据
        if (homePageModel.getStore() != null) {
            Glide.with(mContext)
                    .load(homePageModel.getStore().getImage_url())
                    .transform(transform)
                    .into(storesImage);
            storeId = homePageModel.getStore().getStore_id();
        }

        // The first page of articles replaces the list, with the same 6-item rule for the more
        // button as showTextData.
        if (homePageModel.getArticles().size() >= 6) {
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            mTvMore.setVisibility(View.GONE);
        }
        articlesBeanList.clear();
        articlesBeanList.addAll(homePageModel.getArticles());
        homeContentAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the two actions registered in initView. For goods.collect the type extra carries
     * COLLECT or ADMIRE and isCancel is passed on as addBoolean; a goodId of -1 ends it. For
     * special.comment a position of -1 is ignored, and the id check is left to updateCommentData.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fenvemex.yhj.home.goods.collect")) {
                int position = intent.getIntExtra("position", -1);
                String type = intent.getStringExtra("type");
                boolean addBoolean = intent.getBooleanExtra("isCancel", false);
                int id = intent.getIntExtra("goodId", -1);
                if (id == -1) {
                    return;
                }
                updateContentData(position, type, addBoolean, id);
            } else if (intent.getAction().equals("com.fenvemex.yhj.home.special.comment")) {
                int id = intent.getIntExtra("docId", -1);
                int position = intent.getIntExtra("position", -1);
                if (position != -1) {
                    updateCommentData(position, id);
                }
            }
        }
    }

    /**
     * Location state filled from the first complete result; doSelectCity offers a located city
     * only when all of it is set.
     */
    private boolean mFirstFix = false;
    private String mCurrentCountry = null;
    private String mCurrentProvince = null;
    private String mCurrentCity = null;
    private int mCurrentCityCode = 0;
    private String mCurrentDistrice = null;
    private AMapLocationClient locationClientContinue = null;
    private int continueCount = 0;

    //continue定位监听
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        // Called by the location client for each result; error code 0 means success, and other
        // codes are ignored while the client keeps running.
        public void onLocationChanged(AMapLocation amapLocation) {
            continueCount++;
            StringBuffer sb = new StringBuffer();
            sb.append("持续定位完成 " + continueCount + "\n");
            // 定位失败
            if (amapLocation == null) {
                sb.append("定位失败：location is null!!!!!!!");
                return;
            }
            if (amapLocation.getErrorCode() == 0) {
                String countryName = amapLocation.getCountry();    //国家信息
                String province = amapLocation.getProvince();      //省份信息
                String city = amapLocation.getCity();              //城市信息
                String cityCode = amapLocation.getCityCode();      //城市代码
                String district = amapLocation.getDistrict();      //区域信息
                String cityDetailAddress = amapLocation.getAddress(); //详细地址信息
                currentLat = amapLocation.getLatitude();
                currentLng = amapLocation.getLongitude();
                // Coordinates are saved before the completeness check, so even a result lacking
                // address parts updates them.
                MyApplication.setLatitude(String.valueOf(currentLat));
                MyApplication.setLongitude(String.valueOf(currentLng));

                // A result lacking any address part or with a zero coordinate is skipped, and the
                // client keeps running until a complete one arrives.
                if ((null == countryName) || (null == province) || (null == city) || (null == cityCode) || (null == district)
                        || (null == cityDetailAddress) || (0 == currentLat) || (0 == currentLng)) {
                    return;
                }
                mCurrentCountry = countryName;
                mCurrentProvince = province;
                mCurrentCity = city;
                mCurrentCityCode = Integer.parseInt(cityCode);
                mCurrentDistrice = district;

                // Only the first complete result stops the client and asks the presenter to
                // resolve the coordinates; mFirstFix is never reset, so after a restart later
                // results update fields and coordinates but request nothing.
                if (!mFirstFix) {
                    mFirstFix = true;
                    stopContinueLocation();
                    getPresenter().getLocationID(currentLng, currentLat);
                }
            }
        }
    };

    /**
     * Reuses an existing client or creates one from the application context; each call sets a
     * fresh option with address lookup on, which the listener's address checks need, and starts
     * it.
     */
    void startContinueLocation() {
        if (null == locationClientContinue) {
            locationClientContinue = new AMapLocationClient(getActivity().getApplicationContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        locationClientContinue.setLocationOption(option);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
    }

    /**
     * Nulling the client makes the next start build a new one; with no client the call does
     * nothing.
     */
    void stopContinueLocation() {
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
            locationClientContinue = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result carries a RegionsModel under "value", with latitude and longitude as strings.
        if (requestCode == REQUEST_CITY_SELECT) {
            if (data != null) {
                RegionsModel regionsModel = (RegionsModel) data.getSerializableExtra("value");
                tvCity.setText(regionsModel.getName());
                // The string coordinates replace the current ones, then the region is stored,
                // loaded and broadcast as in the picker.
                currentLat = Double.parseDouble(regionsModel.getLat());
                currentLng = Double.parseDouble(regionsModel.getLng());
                MyApplication.setCityId(regionsModel.getId());
                MyApplication.setCityName(regionsModel.getName());
                getPresenter().getLocationData(regionsModel.getId());
                //发送城市切换广播
                Intent intent = new Intent("com.fenvemex.yhj.home.city.select");
                getActivity().sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from the activity it was registered on in initView.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        // Location still running without a complete fix stops with the screen.
        stopContinueLocation();
    }
}
