/*
 * onCreate stores the application Context, initializes Utils, and creates and registers the WeChat
 * API object under WX_APP_ID. Every static accessor reads or writes SharePrefUtil under a fixed
 * key using that stored Context, so none of them works before onCreate has run. Login data is
 * written field by field through the setters and removed together by cleanInfo. The city, location
 * and search-history keys are kept.
 */
package com.fenvemex.yhj.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.fenvemex.yhj.utils.SharePrefUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 全局状态：当前城市、定位、登录信息与搜索历史，全部保存在 SharePrefUtil 中，重启后仍然有效
 */
public class MyApplication extends Application {
    /**
     * 微信开放平台 AppID（发布时替换为申请到的值）
     */
    public static final String WX_APP_ID = "wx_app_id";
    /**
     * Created once per process in onCreate and null before then.
     */
    public static IWXAPI api;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * String values go through get and put; the int values city_id and uid call SharePrefUtil
     * directly with their own defaults.
     */
    private static String get(String key, String def) {
        return SharePrefUtil.getString(context, key, def);
    }

    private static void put(String key, String value) {
        SharePrefUtil.saveString(context, key, value);
    }

    /**
     * -1 表示还没有保存城市
     */
    public static int getCityId() {
        return SharePrefUtil.getInt(context, "city_id", -1);
    }

    public static void setCityId(int cityId) {
        SharePrefUtil.saveInt(context, "city_id", cityId);
    }

    public static String getCityName() {
        return get("city_name", "");
    }

    public static void setCityName(String cityName) {
        put("city_name", cityName);
    }

    /**
     * 经纬度以数字字符串保存，调用方直接 parseFloat
     */
    public static String getLongitude() {
        // When nothing is stored, the result is "0.0", which parses to 0 instead of throwing.
        return get("longitude", "0.0");
    }

    public static void setLongitude(String longitude) {
        put("longitude", longitude);
    }

    public static String getLatitude() {
        return get("latitude", "0.0");
    }

    public static void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    public static String getCitySwitch() {
        return get("city_switch", "");
    }

    public static void setCitySwitch(String citySwitch) {
        put("city_switch", citySwitch);
    }

    public static String getHistorySearch() {
        return get("history_search", "");
    }

    public static void setHistorySearch(String historySearch) {
        put("history_search", historySearch);
    }

    /**
     * 0 表示未登录
     */
    public static int getUId() {
        return SharePrefUtil.getInt(context, "uid", 0);
    }

    public static void setUId(int uid) {
        SharePrefUtil.saveInt(context, "uid", uid);
    }

    /**
     * Nickname, mobile, sex, birthday and email have setters only; nothing here reads them back.
     */
    public static void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public static void setMobile(String mobile) {
        put("mobile", mobile);
    }

    public static void setSex(String sex) {
        put("sex", sex);
    }

    public static void setBirthday(String birthday) {
        put("birthday", birthday);
    }

    public static void setEmail(String email) {
        put("email", email);
    }

    public static String getAvatar() {
        return get("avatar", "");
    }

    public static void setAvatar(String avatar) {
        put("avatar", avatar);
    }

    /**
     * 请求时由 NetServices 读取；退出登录时按键名 "access_token" 删除
     */
    public static void setAccess_token(String token) {
        put("access_token", token);
    }

    /**
     * 退出app.清除所有保存的信息
     */
    public static void cleanInfo() {
        // Only these login keys are removed. Afterwards getUId returns 0 and NetServices finds no
        // token, so requests go out without Authorization. city_id, city_name, longitude,
        // latitude, city_switch and history_search stay.
        for (String key : new String[]{"uid", "nickname", "mobile", "sex", "birthday", "email", "avatar", "access_token"}) {
            SharePrefUtil.removeKey(context, key);
        }
    }
}
