/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps to one endpoint path
 * resolved against the base URL, and Retrofit builds the implementation, whose methods all return
 * RxJava Observables of the parsed model. @Query values are appended to the URL in parameter
 * order, @Path values replace the braced segment, @Field values form a url-encoded body, @Part
 * values form a multipart body, and @Body maps are serialized by the configured converter. Several
 * overloads share one path (app/search, app/shops/nearByList, app/article, app/goods/collect) and
 * differ only in which query keys they send and which model they parse.
 */
package com.fenvemex.yhj.http;

import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.modle.VersionModel;
import com.fenvemex.yhj.modle.WxBindLoginBean;
import com.fenvemex.yhj.modle.WxLoginBean;
import com.fenvemex.yhj.modle.find.FindSceneModel;
import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.modle.home.Cities;
import com.fenvemex.yhj.modle.home.CityLists;
import com.fenvemex.yhj.modle.home.CityWelfareModel;
import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.modle.home.HomeCity;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.modle.home.PopularityModel;
import com.fenvemex.yhj.modle.home.ReceiveCouponsModel;
import com.fenvemex.yhj.modle.home.StoresListModel;
import com.fenvemex.yhj.modle.home.StoresModel;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.modle.me.CollectorContentBean;
import com.fenvemex.yhj.modle.me.CollectorGoodsBean;
import com.fenvemex.yhj.modle.me.ContactUsBean;
import com.fenvemex.yhj.modle.me.CouponBean;
import com.fenvemex.yhj.modle.me.FollowBean2;
import com.fenvemex.yhj.modle.me.HistroyFeedbackBean;
import com.fenvemex.yhj.modle.me.PersonMsgBean;
import com.fenvemex.yhj.modle.me.SenesTypeBean;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.modle.shop.ShopCoupansInfoModel;
import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.modle.shop.ShopGoodsListModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.modle.shop.ShopTypeModel;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>描述：使用RxJava2与Retrofit2实现Https/http请求管理<br>
 * <p>
 */

public interface SupportService {

    //查找瀑布流
    @GET("app/article")
    Observable<FindWaterFallBean> getArticle(@Query("page") int page, @Query("cid") int cid);

    //获取图文场景列表
    @GET("app/article/scenes")
    Observable<FindSceneModel> getArticleScenes();

    //查询查找子项数据
    @GET("app/article")
    Observable<FindWaterFallBean> getArticle(@Query("page") int page, @Query("cid") int cid, @Query("sid") int sid);

    //查找搜索接口
    @GET("app/search")
    Observable<FindSearchModel> getSearch(@Query("page")int page ,@Query("limit")int limit,@Query("longitude")String longitude, @Query("latitude") String latitude, @Query("query")String query, @Query("sort")String sort, @Query("s_type")int s_type);

    //优化线下品质
    @GET("app/shops/quality")
    Observable<List<PopularityModel>> getShopQuality(@Query("page")int page , @Query("limit")int limit, @Query("longitude")float longitude, @Query("latitude")float latitude, @Query("city_id")int city_id, @Query("sort")int sort);

    //优化线下声誉
    @GET("app/shops/popular")
    Observable<List<OptimizationModel>> getShopPopular(@Query("page")int page , @Query("limit")int limit, @Query("longitude")float longitude, @Query("latitude")float latitude, @Query("city_id")int city_id,@Query("area_id")int area_id, @Query("sort")int sort);

    //同城优惠
    @GET("app/shops/cityCoupons")
    Observable<List<CityWelfareModel>> getCityWelfare(@Query("page")int page , @Query("limit")int limit, @Query("longitude")float longitude, @Query("latitude")float latitude, @Query("city_id")int city_id,@Query("area_id")int area_id, @Query("sort")int sort);


    //获取个人信息
    @GET("app/profile/account")
    Observable<PersonMsgBean> personMsg();

    //获取城市定位
    @GET("app/cities/current")
    Observable<HomeCity> currentCityId(@Query("lng") String lng,@Query("lat") String lat);

    //获取城市列表
    @GET("app/cities")
    Observable<Cities> cityList();

    //获取区域名称
    @GET("app/regions")
    Observable<Cities> regionsList();

    //经纬度坐标选择
    @GET("app/regions")
    Observable<CityLists> getCityLists();

    //品牌列表
    @GET("app/goods/brands")
    Observable<List<City>> getPinPaiLists(@Query("city_id")int city_id);

    //获取APP版本
    @GET("app/version")
    Observable<VersionModel> getAppVersion(@Query("version") String version, @Query("device") int device);

    //首页数据
    @GET("app/index")
    Observable<HomePageModel> getHomePageData(@Query("cid") int cid, @Query("device") int device);

    //tab 项数据
    @GET("app/index/articleList")
    Observable<HomeTextLists> getTextData(@Query("cid") int cid, @Query("device") int device, @Query("limit") int limit, @Query("page") int page);

    //首页返回广告位置相关
    @GET("app/adverts")
    Observable<HomePageModel.AdvertBean> advertsList(@Query("device") int device, @Query("position") int position);

    //收藏商品
    @PUT("app/goods/collect")
    Observable<String> goodsCollect(@Query("id") String id);

    /**
     * Overload of goodsCollect taking an int; Retrofit turns the value into text, so
     * goodsCollect(42) and goodsCollect("42") both send PUT app/goods/collect?id=42. There is no
     * body parameter, so the id travels only in the URL.
     */
    @PUT("app/goods/collect")
    Observable<String> goodsCollect(@Query("id") int id);

    //商品列表接口
    @GET("app/goods")
    Observable<GoodsListModel> getGoodList(@Query("cid") int cid, @Query("tid") int tid, @Query("name") String name, @Query("sort") int sort, @Query("city_id") int cityid, @Query("page") int page, @Query("brand_id") String brand_id, @Query("price_min") String price_min, @Query("price_max") String price_max, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //商品类型详细接口
    @GET("app/goods/types")
    Observable<GoodsTypeModel> getGoodType();

    //首页搜索
    @GET("app/search")
    Observable<HomeSearchModel> getSearch(@Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("city_id") int city_id, @Query("query") String query, @Query("sort") String sort, @Query("s_type") int s_type);

    //首页搜索,按区域筛选
    @GET("app/search")
    Observable<HomeSearchModel> getSearch(@Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("city_id") int city_id, @Query("query") String query, @Query("sort") String sort, @Query("s_type") int s_type,@Query("area_id") int area_id);

    //首页商品查找
    @GET("app/search")
    Observable<GoodsSerachModel> getSearch(@Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("type_id") int type_id, @Query("city_id") int city_id, @Query("query") String query, @Query("sort") String sort, @Query("s_type") int s_type);

    //商品详情
    @GET("app/goods/{id}")
    Observable<GoodsDetailModel> getGoodDetail(@Path("id") int id,@Query("id") int id2);

    /**
     * Sends feedback as a POST whose body is the whole map serialized by the converter, so the
     * keys and value types the server expects are decided entirely by the caller. The same path
     * read with GET is onHistroyFeedback, which returns the feedback history instead. The reply is
     * delivered as a plain String, not a model.
     */
    @POST("app/profile/feedback")
    Observable<String> feedback(@Body Map<String, Object> data);

    /**
     * Takes the shop id under the business_shop_id key and expects the whole response to convert
     * into a list of the nested CouspansListModel type, not into the outer ShopCousPansListModel.
     * An empty list is a valid result when the shop has no coupons.
     */
    @GET("app/shops/couponsList") //门店领取优惠券接口
    Observable<List<ShopCousPansListModel.CouspansListModel>> coupansLists(@Query("business_shop_id") int business_shop_id);

    /**
     * The Java parameter is spelled coupan_id, but the key sent is the annotation's coupon_id, so
     * renaming the parameter changes nothing on the wire while changing the annotation does.
     * Unlike the neighbouring coupon calls, this path lives under app/profile rather than
     * app/shops.
     */
    @GET("app/profile/couponsInfo") //门店领取优惠券接口--二维码二级页面
    Observable<ShopCoupansInfoModel> coupansInfo(@Query("coupon_id") int coupan_id);

    /**
     * Posts to the same app/shops/receiveCoupons path as receiveCoupons further down, but takes a
     * Map of Object values and returns the reply as a raw String, while receiveCoupons takes
     * Integer values and parses a ReceiveCouponsModel. Callers choose the overload by which result
     * form they need.
     */
    @POST("app/shops/receiveCoupons") //用户领取优惠券
    Observable<String> coupansReceive(@Body Map<String, Object> data);

    /**
     * The Java name shop_id is sent as business_shop_id, the key shared with the other shop calls;
     * for example shop 7, page 1, limit 10 becomes
     * app/shops/commentList?business_shop_id=7&page=1&limit=10, with keys in parameter order.
     */
    @GET("app/shops/commentList")//评论列表
    Observable<ShopCommentListModel> getCommentListData(@Query("business_shop_id") int shop_id, @Query("page") int page, @Query("limit") int limit);

    /**
     * Coordinates are float here, while several other calls pass them as String; a float keeps
     * about seven significant digits, so a longitude such as 113.3245678 reaches the server with
     * roughly five decimals. region_id is an int, so the caller always supplies some value for it.
     */
    @GET("app/shops/detail")//商家详情
    Observable<ShopDetailsModel> getShopDetailsData(@Query("shop_id") int shop_id, @Query("longitude") float longitude, @Query("latitude") float latitude, @Query("region_id") int region_id);

    /**
     * Sends shop_id under business_shop_id and filters by type_id; limit comes before page in the
     * query because Retrofit follows parameter order, which has no effect on how the server reads
     * the keys. The same business_shop_id key is what getGoodsTypeData sends for the shop's goods
     * types.
     */
    @GET("app/shops/goodsList")//商店商品列表
    Observable<ShopGoodsListModel> getGoodsListData(@Query("business_shop_id") int shop_id,@Query("type_id") int type_id, @Query("limit") int limit, @Query("page") int page);

    /**
     * Only the shop id is sent, again under business_shop_id, and the response must convert into a
     * list of ShopTypeModel, so an empty list means the shop reported no goods types.
     */
    @GET("app/shops/goodsType")//商家商品类型
    Observable<List<ShopTypeModel>> getGoodsTypeData(@Query("business_shop_id") int shop_id);

    //商品类型查找商店
    @GET("app/shops/nearByList")
    Observable<List<NearbyBusinnessBean>> getNearByList(@Query("page") int page, @Query("limit") int limit, @Query("longitude") float longitude, @Query("latitude") float latitude, @Query("region_id") int region_id,@Query("region_id_1") int region_id_1, @Query("sort") String sort);

    //获取区域
    @GET("app/regions/area")
    Observable<List<ShopRegionsAreaModel>> getRegionsAreaList(@Query("city_id") int city_id);

    //商品详情页面--发表评论
    @POST("app/shops/comment")
    Observable<String> addShopComment(@Body Map<String, Object> data);

    //获取可供选择的印象标签
    @GET("app/shops/impressionTags")
    Observable<List<String>> getImpressionTags();

    //类型查找商店列表
    @GET("app/shops/nearByList")
    Observable<List<NearbyBusinnessBean>> getNearByList(@Query("page") int page, @Query("limit") int limit, @Query("longitude") float longitude, @Query("latitude") float latitude, @Query("region_id") int region_id, @Query("sort") String sort);

    //附近商店列表
    @GET("app/shops/nearByList")
    Observable<List<NearbyBusinnessBean>> getNearByList(@Query("page") int page, @Query("limit") int limit, @Query("longitude") float longitude, @Query("latitude") float latitude, @Query("sort") String sort);

    //获取无资源关键词搜索商品
    @GET("app/search")
    Observable<GoodsSerachModel> getSearch(@Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("sort") String sort, @Query("latitude") String latitude, @Query("business_shop_id") int business_shop_id, @Query("query") String query, @Query("s_type") int s_type);

    //获取店铺列表数据
    @GET("app/store/index")
    Observable<StoresListModel> getStoresList(@Query("city_id") int city_id,@Query("longitude") float longitude,@Query("latitude") float latitude,@Query("area_id") int area_id,@Query("page") int page,@Query("limit") int limit);

    //获取店铺详情
    @GET("app/store/storeAndShopList")
    Observable<StoresModel> getStores(@Query("store_id")int store_id,@Query("longitude") float longitude,@Query("latitude") float latitude,@Query("city_id") int city_id,@Query("page")int page,@Query("limit")int limit);

    //获取领取代金券
    @POST("app/shops/receiveCoupons")
    Observable<ReceiveCouponsModel> receiveCoupons(@Body Map<String, Integer> data);

    //获取图文详情
    @GET("app/article/{docId}")
    Observable<TextDetailsModel> textDetail(@Path("docId") int docId, @Query("id") int id);

    //图文点赞
    @FormUrlEncoded
    @PUT("app/article/{docId}")
    Observable<String> articleAction(@Path("docId") int docId, @Field("id") int id, @Field("action") String action);

    //图文详情--发表评论
    @POST("app/article/comment")
    Observable<String> addTextComment(@Body Map<String, Object> data);

    //获取评论列表
    @GET("app/article-comments")
    Observable<AllCommentModel> getTextCommentList(@Query("art_id") int art_id, @Query("page") int page);

    //评论点赞
    @FormUrlEncoded
    @PUT("app/article-comments")
    Observable<String> commentArticle(@Field("id") int commentId);

    //关注店铺接口
    @POST("app/shops/attention")
    Observable<String> attentionStore(@Body Map<String, Object> data);

    //------------------------------------登陆注册--------------------------------------------

    //登陆接口
    @POST("app/member/login")
    Observable<LoginModle> login(@Body Map<String, String> data);

    //注册接口
    @POST("app/member/register")
    Observable<String> register(@Body Map<String, String> data);

    //找回密码
    @POST("app/member/forgetPassword")
    Observable<String> forgetPassword(@Body Map<String, String> data);


    //短信验证码
    @POST("app/member/sendSmsCode")
    Observable<String> sendCode(@Body Map<String, String> data);

    // 上传文件
    @Multipart
    @POST("app/upload/images")
    Observable<UploadBean> upLoadImage(@Part MultipartBody.Part file);

    //获取收藏内容
    @GET("app/profile/collector")
    Observable<CollectorContentBean> onCollectorContent(@Query("type") String type);

    //获取收藏商品
    @GET("app/profile/collector")
    Observable<CollectorGoodsBean> onCollectorGoods(@Query("type") String type);



    //取消收藏商品
    @POST("app/profile/cancelCollectionProduct")
    Observable<String> onCollectorProductCancle(@Body Map<String, String> data);

    //取消收藏文章
    @POST("app/profile/cancelCollectionArticle")
    Observable<String> onCollectorContentCancle(@Body Map<String, String> data);

    //以后的登陆
    @POST("app/member/bindWxUser")
    Observable<WxBindLoginBean> onWxBindLogin(@Body Map<String, String> data);

    //解除绑定
    @POST("app/profile/removeBindWx")
    Observable<String> onWxUnBind(@Body Map<String, String> data);

    //绑定
    @POST("app/profile/bindWx")
    Observable<String> onWxBind(@Body Map<String, String> data);

    //微信登录
    @POST("app/member/loginWxOpen")
    Observable<WxLoginBean> onWxLogin(@Body Map<String, String> data);

    //----------------------------------------我的--------------------------------------------
    //修改密码
    @POST("app/profile/modifyPassword")
    Observable<String> onModifyPwd(@Body Map<String, String> data);

    //绑定手机修改
    @POST("app/profile/modifyMobileStepOne")
    Observable<String> onBingdingChangePhone(@Body Map<String, String> data);

    //设置新手机号
    @POST("app/profile/modifyMobileStepSecond")
    Observable<String> onSetNewPhone(@Body Map<String, String> data);

    //联系我们
    @GET("app/profile/contactUs")
    Observable<ContactUsBean> onContactUs();

    //历史反馈
    @GET("app/profile/feedback")
    Observable<HistroyFeedbackBean> onHistroyFeedback(@Query("page") int page, @Query("sort") String sort);


    //现在关注
    @GET("app/profile/attention")
    Observable<FollowBean2> onFollow(@Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //删除关注
    @POST("app/profile/cancelAttention")
    Observable<String> onFollowDelete(@Body Map<String, String> data);

    //获取场景列表
    @GET("app/article/scenes")
    Observable<SenesTypeBean> onScenesType();

    //优惠券
    @GET("app/profile/coupons")
    Observable<List<CouponBean.DataBean>> getCouponList(@Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //上传头像(多图)
    @Multipart
    @POST("app/upload/images")
    Observable<UploadBean> uploadImg(@Part List<MultipartBody.Part> params);

}
