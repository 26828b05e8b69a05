/*
 * Robolectric tests of the home tab in MainActivity. They cover the city it shows, from a stored
 * city and from the device location, and the switch dialog. They also cover permission prompts,
 * article paging and refresh, the banner, category and store links, and the collect, admire and
 * share actions once logged in. Each test sets the stored city, permissions and location before
 * home() builds the activity, because the activity reads them while it starts. The CityGeocoder
 * shadow turns any coordinates into the city in its static field. Broadcasts are recorded for the
 * whole test, so tests clear them before the step whose broadcast they check.
 */
package com.fenvemex.yhj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassDetailActivity;
import com.fenvemex.yhj.ui.home.activity.StoresActivity;
import com.fenvemex.yhj.ui.home.activity.StoresListActivity;
import com.fenvemex.yhj.ui.home.fragment.CityListActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Registers the shadow so every Geocoder call made under these tests returns the address built in
 * CityGeocoder instead of using a real geocoder.
 */
@Config(shadows = HomeTabTest.CityGeocoder.class)
public class HomeTabTest extends AppTest {
    /**
     * The action that broadcast() looks for; tests expect it after a city change and expect it to
     * be absent after a declined switch.
     */
    static final String CITY_SELECT = "com.fenvemex.yhj.home.city.select";

    /** The address the device's geocoder gives for the test's fix. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so one value serves every activity built later in the same test, such as b and c
         * in the declined-switch test; locateAt is the only writer here.
         */
        static String city;

        /**
         * Ignores the coordinates and max and returns a one-element list whose locality is city;
         * with city null the locality is null and string concatenation makes the address line
         * start with "null".
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setCountryName("中国");
            a.setAdminArea("广东省");
            a.setLocality(city);
            a.setSubLocality("中心区");
            a.setAddressLine(0, city + "中心区1号");
            return Collections.singletonList(a);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity has
     * already begun its loading, permission requests and location lookup.
     */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns 0 while the list has no adapter, so a condition such as count(...) == 3 can be
     * checked before the data arrives without a NullPointerException.
     */
    static int count(Activity a, int id) {
        RecyclerView.Adapter<?> ad = list(a, id).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /**
     * Takes the intent off the shadow's queue, so each call returns the next started activity in
     * order, or null if there is none.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Works only for explicit intents; an implicit one such as the dial intent has no component,
     * so tests read its action and data instead.
     */
    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans every broadcast recorded since the test began or since the last clearBroadcastIntents
     * call.
     */
    static boolean broadcast(String action) {
        return shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /** Grants location and places the device at the coordinates, in the named city. */
    static void locateAt(double lat, double lng, String city) {
        // Grants storage as well as location. The storage test grants only location, so that it
        // can see storage requested on its own.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With a null city only the permissions are granted and no last known location is set, so
        // the activity keeps the stored city; CityGeocoder.city is left unchanged.
        if (city == null) return;
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        CityGeocoder.city = city;
    }

    /**
     * Must run before home(), since the activity reads the stored id and name as it starts.
     */
    static void storeCity(int id, String name) {
        MyApplication.setCityId(id);
        MyApplication.setCityName(name);
    }

    /** Waits until the home list shows this article (each city has its own). */
    static void waitForArticle(Activity a, String title) {
        // texts() joins the row texts of the article list; contains() matches the title anywhere
        // in that joined string.
        waitFor(() -> texts(list(a, R.id.content_recyclerView)).contains(title));
    }

    @Test
    public void firstStartShowsTheDefaultCityAndPullToRefreshFetchesItAgain() {
        // Nothing is stored or located here, so the tab falls back to its default city 东莞市.
        MainActivity a = home();
        waitForArticle(a, "东城万达必吃火锅清单");
        assertEquals("东莞市", text(a, R.id.tv_city));
        // The banner's first child is its ViewPager; three pages are expected.
        assertEquals(3, ((ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        String types = texts(list(a, R.id.recyclerView));
        assertTrue(types, types.startsWith("美食\n服饰\n数码\n家居\n丽人\n全部"));
        assertEquals("同城福利\n人气逛不停\n精选优品\n", texts(list(a, R.id.rv_special)));
        assertEquals(6, count(a, R.id.content_recyclerView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_more).getVisibility());

        // Someone comments on the first article; a pull down shows the new count.
        TextView comments = list(a, R.id.content_recyclerView).getChildAt(0).findViewById(R.id.tv_home_comment);
        // Read before the new comment, so the later check can look for before + 1.
        int before = Integer.parseInt(comments.getText().toString());
        newUser();
        // Posts the comment straight through the API as a newly created user; blockingFirst
        // returns only after the response, so the pull that follows sees it. Id 1 is the first
        // row's article, as the share test confirms.
        com.fenvemex.yhj.http.NetServices.getApi().addTextComment(java.util.Map.of("id", 1, "content", "刷新看看")).blockingFirst();
        drag(a.findViewById(R.id.srl_shops_home), true);
        waitFor(() -> ((TextView) list(a, R.id.content_recyclerView).getChildAt(0).findViewById(R.id.tv_home_comment)).getText()
                .toString().equals(String.valueOf(before + 1)));
    }

    /**
     * Returns null unless the latest dialog is a CitySwitchDialog that is still showing, so it
     * also reads null once the prompt is dismissed.
     */
    static Dialog switchPrompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof com.fenvemex.yhj.ui.home.dialog.CitySwitchDialog && d.isShowing() ? d : null;
    }

    @Test
    public void aFixInAnotherCityOffersTheSwitchAndConfirmingMovesEveryTab() {
        // Stored city 441900 and a location in 广州市 differ, which is the case that raises the
        // prompt.
        storeCity(441900, "东莞市");
        locateAt(23.1291, 113.2644, "广州市");
        MainActivity a = home();
        waitFor(() -> switchPrompt() != null);
        Dialog d = switchPrompt();
        assertEquals("定位到您在广州市，是否切换到该城市？", ((TextView) d.findViewById(R.id.tv_warn_content)).getText().toString());
        // The label keeps the stored city until the user confirms.
        assertEquals("东莞市", text(a, R.id.tv_city));
        // Cleared so the broadcast check further down sees only what the confirm click sent.
        shadowOf(app()).clearBroadcastIntents();

        d.findViewById(R.id.button_confirm).performClick();
        waitForArticle(a, "北京路美甲店合集");
        assertFalse(d.isShowing());
        assertEquals("广州市", text(a, R.id.tv_city));
        assertEquals(440100, MyApplication.getCityId());
        // The longitude is stored as the location's value in string form, "113.2644".
        assertEquals("113.2644", MyApplication.getLongitude());
        // Guangzhou has no specials: the grid empties.
        assertEquals(0, list(a, R.id.rv_special).getChildCount());
        assertTrue(broadcast(CITY_SELECT));
    }

    @Test
    public void aFirstFixSetsTheCityQuietlyAndADeclinedSwitchIsNotOfferedAgain() {
        // No city is stored yet, so the first located city is applied without a prompt.
        locateAt(22.5431, 114.0579, "深圳市");
        MainActivity a = home();
        waitForArticle(a, "海岸城小米之家开箱");
        assertEquals("深圳市", text(a, R.id.tv_city));
        assertEquals(440300, MyApplication.getCityId());
        assertTrue(broadcast(CITY_SELECT));
        assertNull(switchPrompt());

        // The stored city is now 440300, so a location in 广州市 gives a second activity the prompt.
        locateAt(23.1291, 113.2644, "广州市");
        MainActivity b = home();
        waitFor(() -> switchPrompt() != null);
        shadowOf(app()).clearBroadcastIntents();
        switchPrompt().findViewById(R.id.button_cancel).performClick();
        assertNull(switchPrompt());
        // The decline is recorded as the city name plus ",true", while the stored id stays at
        // Shenzhen.
        assertEquals("广州市,true", MyApplication.getCitySwitch());
        assertEquals(440300, MyApplication.getCityId());
        waitForArticle(b, "海岸城小米之家开箱");
        assertFalse(broadcast(CITY_SELECT));

        // The next start resolves Guangzhou again and quietly keeps Shenzhen.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity c = home();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
        waitForArticle(c, "海岸城小米之家开箱");
        assertNull(switchPrompt());
        assertEquals("深圳市", text(c, R.id.tv_city));
    }

    @Test
    public void refusedLocationFallsBackToTheStoredCity() {
        // No permissions are granted here, so the activity has to request location.
        storeCity(440100, "广州市");
        MainActivity a = home();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission comes back
        // refused.
        Arrays.fill(denied, -1);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Runs the work the result handler posted, so the settings dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Android will not ask again: the settings prompt; cancel keeps the stored city.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForArticle(a, "北京路美甲店合集");
        assertEquals("广州市", text(a, R.id.tv_city));
    }

    @Test
    public void locationStartsWithoutStorageAndStopsWithTheScreen() {
        // Location is granted and storage is not, so the only request left is for storage.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // One result for the one requested permission, refused; the following check shows location
        // updates still start.
        c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        assertFalse(location.getLocationUpdateListeners().isEmpty());
        // The screen goes before a complete fix has come.
        c.pause().stop().destroy();
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void pickingACityByHandReloadsTheTabAndTellsTheOthers() {
        MainActivity a = home();
        waitForArticle(a, "东城万达必吃火锅清单");
        // Tapping the city label opens the picker fragment tagged "CityPicker"; idling the looper
        // commits that transaction so the fragment's view exists.
        a.findViewById(R.id.tv_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = a.getSupportFragmentManager().findFragmentByTag("CityPicker");
        RecyclerView cities = findList(picker.getView());
        assertTrue(texts(cities).contains("深圳市"));
        // Picks the last city in the picker, which the checks below expect to be 深圳市.
        clickItem(cities, cities.getAdapter().getItemCount() - 1);
        waitForArticle(a, "海岸城小米之家开箱");
        assertEquals("深圳市", text(a, R.id.tv_city));
        assertEquals(440300, MyApplication.getCityId());
        assertTrue(broadcast(CITY_SELECT));

        // The city list screen, for the result the home tab handles.
        shadowOf(app()).clearBroadcastIntents();
        // Started from the fragment tagged "first" with request code 10002, so the result is
        // routed back to that fragment.
        a.getSupportFragmentManager().findFragmentByTag("first").startActivityForResult(new Intent(a, CityListActivity.class), 10002);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        CityListActivity c = Robolectric.buildActivity(CityListActivity.class, open).setup().get();
        // Three cities are expected; index 1 is then clicked, and the later checks show it is 广州市.
        waitFor(() -> count(c, R.id.rv_city_home) == 3);
        assertTrue(texts(c.findViewById(R.id.rv_city_home)).contains("广州市"));
        clickItem(list(c, R.id.rv_city_home), 1);
        assertTrue(c.isFinishing());
        // Hands the list screen's result code and intent back to a, as the framework would when
        // that screen finishes.
        shadowOf(a).receiveResult(open, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        waitForArticle(a, "北京路美甲店合集");
        assertEquals("广州市", text(a, R.id.tv_city));
        assertEquals(440100, MyApplication.getCityId());
        assertTrue(broadcast(CITY_SELECT));
    }

    /**
     * Depth-first search in child order; it returns the first RecyclerView found, or null when v
     * holds none.
     */
    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void moreArticlesComeSixAtATimeUntilTheLastAndRefreshStartsOver() {
        MainActivity a = home();
        waitForArticle(a, "东城万达必吃火锅清单");
        View more = a.findViewById(R.id.tv_more);
        // Each tap on more adds a page of six rows; 6 becomes 12 and 18, and the last page adds
        // only two, making 20, after which more is hidden.
        for (int rows : new int[]{12, 18, 20}) {
            more.performClick();
            waitFor(() -> count(a, R.id.content_recyclerView) == rows);
        }
        assertEquals(View.GONE, more.getVisibility());
        String all = texts(list(a, R.id.content_recyclerView));
        assertTrue(all.contains("东莞早茶地图") && all.contains("东莞周边一日游"));

        // A pull to refresh drops back to the first page of six and shows more again, so paging
        // restarts from page two.
        drag(a.findViewById(R.id.srl_shops_home), true);
        waitFor(() -> count(a, R.id.content_recyclerView) == 6);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitFor(() -> count(a, R.id.content_recyclerView) == 12);
    }

    /**
     * The pager also keeps neighbouring pages as children. After a jump without animation and an
     * idle for layout, the page in view is the child whose left edge equals the pager's scrollX.
     * With pages w wide, item 2 has scrollX 2w.
     */
    static void tapBanner(Activity a, int position) {
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }

    @Test
    public void bannersOpenTheirArticleGoodsAndShop() {
        MainActivity a = home();
        waitForArticle(a, "东城万达必吃火锅清单");
        tapBanner(a, 0);
        Intent article = next(a);
        assertEquals(BusinessSpecialActivity.class.getName(), target(article));
        Activity detail = Robolectric.buildActivity(BusinessSpecialActivity.class, article).setup().get();
        waitFor(() -> text(detail, R.id.tv_business_title).equals("东城万达必吃火锅清单"));

        tapBanner(a, 1);
        Intent goods = next(a);
        assertEquals(GoodsDetailActivity.class.getName(), target(goods));
        assertEquals(301, goods.getIntExtra("goodsId", 0));
        Activity g = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
        waitFor(() -> texts(g.getWindow().getDecorView()).contains("海底捞双人套餐"));

        tapBanner(a, 2);
        Intent shop = next(a);
        assertEquals(ShopDetailsActivity.class.getName(), target(shop));
        assertEquals(103, shop.getIntExtra("shopId", 0));
        assertEquals(203, shop.getIntExtra("businessId", 0));
        Activity s = Robolectric.buildActivity(ShopDetailsActivity.class, shop).setup().get();
        waitFor(() -> texts(s.getWindow().getDecorView()).contains("星巴克(莞城西城楼店)"));
    }

    @Test
    public void categoriesAndTheStoreImageOpenTheirScreens() {
        storeCity(441900, "东莞市");
        // Location is granted but no location is set, so the stored 441900 stays in use and is
        // passed on to the category screen.
        locateAt(0, 0, null);
        MainActivity a = home();
        waitForArticle(a, "东城万达必吃火锅清单");
        clickItem(list(a, R.id.recyclerView), 0);
        Intent food = next(a);
        assertEquals(GoodsClassDetailActivity.class.getName(), target(food));
        assertEquals(441900, food.getIntExtra("cityId", 0));
        Activity f = Robolectric.buildActivity(GoodsClassDetailActivity.class, food).setup().get();
        waitFor(() -> texts(f.getWindow().getDecorView()).contains("海底捞双人套餐"));
        // The category screen must list only items of the tapped category.
        assertFalse(texts(f.getWindow().getDecorView()).contains("iPhone"));
        // Index 5 is 全部, the sixth type in the list checked on first start, which opens the full
        // category screen.
        clickItem(list(a, R.id.recyclerView), 5);
        Intent types = next(a);
        assertEquals(GoodsClassActivity.class.getName(), target(types));
        Activity t = Robolectric.buildActivity(GoodsClassActivity.class, types).setup().get();
        waitFor(() -> texts(t.findViewById(R.id.rv_goods_details_class)).equals("火锅\n饮品\n咖啡\n"));

        a.findViewById(R.id.iv_stores).performClick();
        Intent stores = next(a);
        assertEquals(StoresListActivity.class.getName(), target(stores));
        Activity l = Robolectric.buildActivity(StoresListActivity.class, stores).setup().get();
        waitFor(() -> count(l, R.id.recyclerView) > 0);
        assertTrue(texts(l.findViewById(R.id.recyclerView)).contains("东城万达广场"));
        // A mall from another city must not appear in the Dongguan store list.
        assertFalse(texts(l.findViewById(R.id.recyclerView)).contains("天河城"));
        clickItem(list(l, R.id.recyclerView), 0);
        Intent store = next(l);
        assertEquals(501, store.getIntExtra("storeId", 0));
        Activity st = Robolectric.buildActivity(StoresActivity.class, store).setup().get();
        waitFor(() -> count(st, R.id.recyclerView) == 3);
        assertEquals("东城万达广场", text(st, R.id.tv_stores_name));
        assertTrue(texts(st.findViewById(R.id.recyclerView)).contains("海底捞(东城万达店)"));
        st.findViewById(R.id.iv_stores_phone).performClick();
        Intent dial = next(st);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0769-22005010", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        st.findViewById(R.id.ll_bottom).performClick();
        // Robolectric has no map app installed, so tapping the bottom bar shows this toast.
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleRowsCollectAdmireAndShareOnceLoggedIn() {
        // The controller is kept so that pause and resume can be driven after logging in.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitForArticle(a, "东城万达必吃火锅清单");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_login).getVisibility());
        RecyclerView rows = list(a, R.id.content_recyclerView);
        String collects = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_home_collect)).getText().toString();
        rows.getChildAt(0).findViewById(R.id.ll_home_collect).performClick();
        // A logged-out collect only shows this toast; the count read above stays the baseline.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), target(next(a)));

        newUser();
        // Pausing and resuming makes the activity read the login state again, which hides the
        // login bar.
        c.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.rl_login).getVisibility());
        int collect = Integer.parseInt(collects);
        int admire = Integer.parseInt(((TextView) rows.getChildAt(0).findViewById(R.id.tv_home_admire)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.ll_home_collect).performClick();
        waitFor(() -> rowText(rows, R.id.tv_home_collect).equals(String.valueOf(collect + 1)));
        rows.getChildAt(0).findViewById(R.id.ll_home_admire).performClick();
        waitFor(() -> rowText(rows, R.id.tv_home_admire).equals(String.valueOf(admire + 1)));
        // The server kept both: a refresh shows the same counts.
        drag(a.findViewById(R.id.srl_shops_home), true);
        // The refresh counts as settled once the scroll view's translation is back to 0; the
        // counts are read only after that.
        waitFor(() -> a.findViewById(R.id.scrollView).getTranslationY() == 0);
        assertEquals(String.valueOf(collect + 1), rowText(rows, R.id.tv_home_collect));
        rows.getChildAt(0).findViewById(R.id.ll_home_admire).performClick();
        // A second admire on the same row takes the count back to its first value.
        waitFor(() -> rowText(rows, R.id.tv_home_admire).equals(String.valueOf(admire)));

        rows.getChildAt(0).findViewById(R.id.ll_home_share).performClick();
        Intent share = next(a);
        assertEquals(ShareActivity.class.getName(), target(share));
        assertEquals("东城万达必吃火锅清单", share.getStringExtra("title"));
        assertEquals(1, share.getIntExtra("id", 0));
        assertEquals("100", share.getStringExtra("shareTag"));
    }

    /**
     * Reads only the first row's view, the one all the row actions in these tests use.
     */
    static String rowText(RecyclerView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }
}
