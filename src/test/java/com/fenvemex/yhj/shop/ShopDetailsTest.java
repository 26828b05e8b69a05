/*
 * Tests the shop detail screen: its header, goods menu and comments, the actions in its title and
 * header, comment paging, a shop that no longer exists, and a screen the system rebuilds. details
 * opens the screen with the extras the shop list passes and returns once the store name has
 * loaded. tap clicks a view, idles the main looper and returns the started intent, or null if
 * nothing started. The other shop tests reuse both helpers. Assertions compare text joined by
 * texts() with the data the API returns for the shops named.
 */
package com.fenvemex.yhj.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopAddCommentActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsSearchActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopNextDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailsTest extends AppTest {

    /** The detail screen of a shop, opened as the shop list opens it. */
    static ShopDetailsActivity details(int shopId, int businessId) {
        // The same city id, 441900, is set in MyApplication and passed in the intent.
        MyApplication.setCityId(441900);
        Intent it = new Intent().putExtra("shopId", shopId).putExtra("businessId", businessId).putExtra("cityId", 441900)
                .putExtra("latitude", 23.03f).putExtra("longitude", 113.77f);
        ShopDetailsActivity d = Robolectric.buildActivity(ShopDetailsActivity.class, it).setup().get();
        // An empty store name means the details haven't come, so the helper waits for it before
        // any test reads the screen.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_store_name)).length() > 0);
        return d;
    }

    /** Taps the view, lets the looper run, and returns what the tap started. */
    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing; tests use this to show that an action did nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerGoodsMenuAndComments() {
        ShopDetailsActivity d = details(104, 204);
        // The "详情 >" link line is dropped, so only the name, score, ratings and hours are
        // compared.
        assertEquals("松山湖数码港\n4.0分\n服务:4.0 商品:4.5 环境:4.0\n周一至周日 10:00-21:30\n", texts(d.findViewById(R.id.ll_shop_details_info)).replace("详情 >\n", ""));
        assertEquals(" | 满1000减100", text(d, R.id.tv_shop_active));
        assertEquals("距您17.2km", text(d, R.id.tv_shop_details_distance));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_shop_photos)).getAdapter().getItemCount());

        RecyclerView types = d.findViewById(R.id.left_list), goods = d.findViewById(R.id.goods_list);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("手机\n耳机\n", texts(types));
        // Each goods row reads name, price, original price and then a count, which is 88 here.
        assertTrue(texts(goods).startsWith("iPhone 15 128G\n￥5999\n¥6999\n88\n"));
        // A broadcast for goodId 307 at position 0 raises that row's count to 89.
        Intent collected = new Intent("com.fenvemex.yhj.home.special").putExtra("position", 0).putExtra("goodId", 307);
        d.sendBroadcast(collected);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(goods).startsWith("iPhone 15 128G\n￥5999\n¥6999\n89\n"));
        // 309 goes to the same position, then a cancel for 307 is sent. The expected 88 shows the
        // 309 broadcast left the 307 row alone; had it counted, 89+1-1 would leave 90.
        d.sendBroadcast(collected.putExtra("goodId", 309));
        d.sendBroadcast(new Intent(collected).putExtra("isCancel", true).putExtra("goodId", 307));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(goods).startsWith("iPhone 15 128G\n￥5999\n¥6999\n88\n"));
        // Picking the second type, 耳机, reloads the goods to its one item.
        clickItem(types, 1);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertTrue(texts(goods).startsWith("小米蓝牙耳机\n"));

        assertEquals("评价(1)", text(d, R.id.tv_comments));
        d.findViewById(R.id.ll_comments).performClick();
        RecyclerView comments = d.findViewById(R.id.content_recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("4.0", text(d, R.id.tv_details_score));
        assertEquals("4.5", text(d, R.id.tv_details_shop_score));
        assertTrue(texts(comments).startsWith("数码达人\n4.0\n"));
        assertTrue(texts(comments).contains("现货充足，店员专业"));
    }

    @Test
    public void callMapInfoReviewShareSearchAndFollow() {
        ShopDetailsActivity d = details(101, 201);
        assertEquals("tel:0769-22001001", tap(d, R.id.iv_phone).getData().toString());
        // Registers an activity for geo: view intents so the location tap has something to start.
        // The URI it starts carries the shop's coordinates 23.029,113.77.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName map = new ComponentName("a.map", "a.map.Map");
        shadowOf(d.getPackageManager()).addActivityIfNotPresent(map);
        shadowOf(d.getPackageManager()).addIntentFilterForActivity(map, geo);
        assertTrue(tap(d, R.id.ll_location).getData().toString().startsWith("geo:23.029,113.77?q="));

        // The info page gets the loaded ShopDetailsModel itself as a serializable extra, along
        // with the business id.
        Intent info = tap(d, R.id.ll_shop_details_info);
        assertEquals(ShopNextDetailsActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("海底捞(东城万达店)", ((ShopDetailsModel) info.getSerializableExtra("datas")).getName());
        assertEquals(201, info.getIntExtra("businessId", 0));

        Intent share = tap(d, R.id.iv_share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("海底捞(东城万达店)", share.getStringExtra("title"));
        assertEquals(101, share.getIntExtra("id", 0));
        // A shop share carries tag "300" and an image URL ending in img/a.png.
        assertEquals("300", share.getStringExtra("shareTag"));
        assertTrue(share.getStringExtra("imageUrl").endsWith("img/a.png"));
        Intent search = tap(d, R.id.iv_title_search);
        assertEquals(ShopDetailsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(201, search.getIntExtra("businessId", 0));

        // Before login, the review button starts nothing and toasts 请先登录, and the follow button
        // stays at 关注.
        assertEquals(null, tap(d, R.id.iv_comment));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        tap(d, R.id.tv_soucang);
        assertEquals("关注", text(d, R.id.tv_soucang));
        newUser();
        Intent review = tap(d, R.id.iv_comment);
        assertEquals(ShopAddCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(201, review.getIntExtra("business_shop_id", 0));
        assertEquals("海底捞(东城万达店)", review.getStringExtra("name"));

        tap(d, R.id.tv_soucang);
        waitFor(() -> text(d, R.id.tv_soucang).equals("已关注"));
        // A new detail screen for the same shop reads 已关注, so the follow was stored by the server
        // and not only on this screen.
        assertEquals("已关注", text(details(101, 201), R.id.tv_soucang));
        tap(d, R.id.tv_soucang);
        waitFor(() -> text(d, R.id.tv_soucang).equals("关注"));
    }

    /** A shop's comments load 20 a page; a load-more past the last page keeps the rows, and coming back to the tab reloads page 1. */
    @Test
    public void commentsPageByTwentyAndReloadFromTheFirstPage() {
        newUser();
        // The existing comment count is read from 评价(n) by dropping non-digits, so 评价(3) gives 3;
        // the loop then adds comments until there are 40.
        int before = Integer.parseInt(text(details(109, 209), R.id.tv_comments).replaceAll("\\D", ""));
        for (int i = before; i < 40; i++) {
            Map<String, Object> c = new HashMap<>();
            for (String k : new String[]{"score_server", "score_goods", "score_environ", "score_general"}) c.put(k, "5.0");
            c.put("content", "第" + i + "条");
            c.put("business_shop_id", 209);
            c.put("impression_tags", "环境好");
            NetServices.getApi().addShopComment(c).blockingFirst();
        }
        ShopDetailsActivity d = details(109, 209);
        d.findViewById(R.id.ll_comments).performClick();
        RecyclerView comments = d.findViewById(R.id.content_recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 20);
        NestedScrollView scroll = d.findViewById(R.id.nested_scroll_view);
        View refresh = d.findViewById(R.id.shop_comment_refresh_layout);
        // Three load-more pulls at the bottom of the scroll, for n = 40, 60 and 80.
        for (int n = 40; n <= 80; n += 20) {
            // 1 << 20 is 1048576 px, far past the content height, so the scroll ends at the
            // bottom.
            scroll.scrollTo(0, 1 << 20);
            shadowOf(Looper.getMainLooper()).idle();
            drag(refresh, false);
            // Pages hold 20, so the count grows toward n until the comments run out. With before =
            // 3 there are 40 comments and every pass expects 40; with before = 50 the passes
            // expect 40, 50 and 50.
            int expected = Math.min(n, Math.max(before, 40));
            // The wait also requires the refresh view to be visible and the scroll's translation
            // back at 0, so one pull has ended before the next starts.
            waitFor(() -> comments.getAdapter().getItemCount() == expected && refresh.getVisibility() == View.VISIBLE && scroll.getTranslationY() == 0);
        }
        // Leaving for the goods tab and coming back reloads page 1, which is 20 rows again.
        d.findViewById(R.id.ll_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.ll_comments).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 20);
    }

    /** Until a shop's details have come (here a shop that is gone), sharing, reviewing, the info page, the map and a new comment's broadcast do nothing. */
    @Test
    public void withoutDetailsTheShopsActionsDoNothing() {
        newUser();
        MyApplication.setCityId(441900);
        Intent it = new Intent().putExtra("shopId", 199).putExtra("businessId", 299).putExtra("cityId", 441900);
        ShopDetailsActivity d = Robolectric.buildActivity(ShopDetailsActivity.class, it).setup().get();
        // Shop 199 doesn't exist, so the screen toasts 店铺不存在 instead of showing details.
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.iv_share, R.id.iv_comment, R.id.ll_shop_details_info, R.id.ll_location}) {
            assertEquals(null, tap(d, id));
        }
        String count = text(d, R.id.tv_comments);
        // With no details, the new-comment broadcast leaves the comment count's text as it was.
        d.sendBroadcast(new Intent("com.fenvemex.yhj.home.shop.comment"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, text(d, R.id.tv_comments));
    }

    /** A screen the system rebuilds (after a rotation) still shows its own shop's goods and comments. */
    @Test
    public void recreatedScreenKeepsItsShop() {
        MyApplication.setCityId(441900);
        Intent it = new Intent().putExtra("shopId", 104).putExtra("businessId", 204).putExtra("cityId", 441900);
        ActivityController<ShopDetailsActivity> c = Robolectric.buildActivity(ShopDetailsActivity.class, it).setup();
        // After recreate(), c.get() returns the rebuilt instance, and that is the one whose goods
        // and comments are checked.
        c.recreate();
        ShopDetailsActivity d = c.get();
        RecyclerView goods = d.findViewById(R.id.goods_list);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertTrue(texts(goods).startsWith("iPhone 15 128G\n"));
        d.findViewById(R.id.ll_comments).performClick();
        RecyclerView comments = d.findViewById(R.id.content_recyclerView);
        waitFor(() -> texts(comments).contains("现货充足，店员专业"));
    }
}
