/*
 * Walks through the screens reached from the home tab: the city welfare coupon list, the quality
 * picks and popular shops specials, the article detail with its comments, the shop search with its
 * history, and the message tabs. Most helpers are static imports from HomeTabTest. Screens are
 * opened by building the home activity, clicking, taking the next started intent and building its
 * target with Robolectric. Several tests log a user in part way, so an action is first checked as
 * refused and then as accepted. Counts are read just before an action and compared after it, so
 * the checks hold whatever earlier tests left behind.
 */
package com.fenvemex.yhj.home;

import static com.fenvemex.yhj.home.HomeTabTest.count;
import static com.fenvemex.yhj.home.HomeTabTest.home;
import static com.fenvemex.yhj.home.HomeTabTest.list;
import static com.fenvemex.yhj.home.HomeTabTest.locateAt;
import static com.fenvemex.yhj.home.HomeTabTest.next;
import static com.fenvemex.yhj.home.HomeTabTest.storeCity;
import static com.fenvemex.yhj.home.HomeTabTest.target;
import static com.fenvemex.yhj.home.HomeTabTest.text;
import static com.fenvemex.yhj.home.HomeTabTest.waitForArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.SearchActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.AdvertActivity;
import com.fenvemex.yhj.ui.home.activity.AllCommentActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.ui.home.activity.CityWelfareActivity;
import com.fenvemex.yhj.ui.home.activity.CouponDetailsActivity;
import com.fenvemex.yhj.ui.home.activity.MessageActivity;
import com.fenvemex.yhj.ui.home.activity.OptimizationActivity;
import com.fenvemex.yhj.ui.home.activity.PopularityActivity;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class HomeScreensTest extends AppTest {

    /**
     * Runs every due main looper task, so work posted by earlier clicks finishes before the next
     * step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String all(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps a special on the home tab of the stored city and opens the screen it starts. */
    static <T extends Activity> T special(int position, Class<T> screen, String title) {
        // The stored city decides whose specials the home tab shows, and the location is set
        // before the home screen is built.
        storeCity(441900, "东莞市");
        locateAt(0, 0, null);
        MainActivity a = home();
        // The home list is waited on before the specials row is clicked.
        waitForArticle(a, "东城万达必吃火锅清单");
        clickItem(list(a, R.id.rv_special), position);
        Intent i = next(a);
        assertEquals(screen.getName(), target(i));
        assertEquals(title, i.getStringExtra("title"));
        T s = Robolectric.buildActivity(screen, i).setup().get();
        // The started screen must show the title it was given in the intent.
        assertEquals(title, text(s, R.id.tv_title));
        return s;
    }

    @Test
    public void cityWelfareListsCouponsFiltersByAreaAndClaimsOne() {
        // Position 0 of the specials row is the city welfare screen.
        CityWelfareActivity w = special(0, CityWelfareActivity.class, "同城福利");
        RecyclerView rows = w.findViewById(R.id.cv_familiarRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(texts(rows).contains("海底捞(东城万达店)"));
        // Only the stored city's coupons are listed, so shop text from the other city is absent.
        assertFalse(texts(rows).contains("天河"));

        // The special's banner opens its advert page.
        ViewPager banner = (ViewPager) ((ViewGroup) w.findViewById(R.id.banner_welfare)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent advert = next(w);
        assertEquals(AdvertActivity.class.getName(), target(advert));
        assertTrue(advert.getStringExtra("url").endsWith("/img/a.png"));
        Activity ad = Robolectric.buildActivity(AdvertActivity.class, advert).setup().get();
        assertEquals("同城福利", text(ad, R.id.tv_title));
        // The advert screen loads exactly the address it was given.
        assertEquals(advert.getStringExtra("url"), shadowOf((android.webkit.WebView) ad.findViewById(R.id.wv_advert)).getLastLoadedUrl());

        // Area 南城 keeps only its shops.
        idle();
        w.findViewById(R.id.ll_all_goods).performClick();
        RecyclerView areas = w.findViewById(R.id.rv_welfare_area);
        waitFor(() -> texts(areas).contains("南城"));
        // Position 2 of the area list picks the area whose shops replace the current rows.
        clickItem(areas, 2);
        waitFor(() -> !texts(rows).contains("海底捞"));
        assertTrue(texts(rows).contains("喜茶(南城汇一城店)"));

        // Logged out, a claim asks for login; logged in it opens the code, and a second tap shows it.
        View claim = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_buynow);
        claim.performClick();
        // Logged out, claiming is refused with a toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        newUser();
        // An hour on, the claimed row counts on from where it was.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        idle();
        // The countdown is read after the clock jump and an idle, so it is the value the row shows
        // just before the claim reloads it.
        long left = countdown(rows);
        claim.performClick();
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        // The server counts in real seconds, so the reloaded row may be one second on.
        assertEquals(left, countdown(rows), 1);
        Intent details = next(w);
        assertEquals(CouponDetailsActivity.class.getName(), target(details));
        Activity d = Robolectric.buildActivity(CouponDetailsActivity.class, details).setup().get();
        String code = text(d, R.id.tv_welfare_code);
        // A claimed coupon's code is twelve characters long.
        assertEquals(12, code.length());
        assertEquals("喜茶(南城汇一城店)", text(d, R.id.welfare_goods_name));
        TextView button = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buynow);
        // After claiming, the row's button switches to the use label. Its next tap opens the code
        // screen with the same code instead of claiming again.
        assertEquals(w.getString(R.string.to_use_the), button.getText().toString());
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_buynow).performClick();
        Intent shown = next(w);
        assertEquals(ConponCodeActivity.class.getName(), target(shown));
        assertEquals(code, shown.getStringExtra("code"));
        Activity c = Robolectric.buildActivity(ConponCodeActivity.class, shown).setup().get();
        assertEquals(code, text(c, R.id.tv_code));
    }

    /** The first row's countdown ("3天 22:59:31") in seconds. */
    static long countdown(RecyclerView rows) {
        // Splitting on runs of non-digits turns "3天 22:59:31" into 3, 22, 59 and 31, giving
        // ((3*24+22)*60+59)*60+31 = 341971 seconds. The text must start with a digit, or parts[0]
        // is empty and parsing fails.
        String[] parts = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_countdownView)).getText().toString().split("\\D+");
        return ((Long.parseLong(parts[0]) * 24 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 60 + Long.parseLong(parts[3]);
    }

    @Test
    public void aHeldCouponStillOpensItsCodeOnceTheOfferIsGone() {
        // The Tianhe phone shop's last coupons go to others and to this user.
        for (int i = 0; i < 17; i++) {
            newUser();
            NetServices.getApi().receiveCoupons(Collections.singletonMap("id", 408)).blockingFirst();
        }
        newUser();
        String code = NetServices.getApi().receiveCoupons(Collections.singletonMap("id", 408)).blockingFirst().getNumber();
        storeCity(440100, "广州市");
        CityWelfareActivity w = Robolectric.buildActivity(CityWelfareActivity.class).setup().get();
        RecyclerView rows = w.findViewById(R.id.cv_familiarRecyclerView);
        waitFor(() -> texts(rows).contains("华为授权体验店(天河城)"));
        // The shop may sit in the first or second row, so the row is chosen by its text. Only
        // those two rows are looked at.
        View row = rows.getChildAt(texts(rows.getChildAt(0)).contains("华为授权体验店(天河城)") ? 0 : 1);
        assertEquals(w.getString(R.string.to_use_the), ((TextView) row.findViewById(R.id.tv_buynow)).getText().toString());
        row.findViewById(R.id.ll_buynow).performClick();
        Intent shown = next(w);
        assertEquals(ConponCodeActivity.class.getName(), target(shown));
        assertEquals(code, shown.getStringExtra("code"));
    }

    @Test
    public void qualityPicksSortByPrice() {
        PopularityActivity p = special(2, PopularityActivity.class, "精选优品");
        RecyclerView goods = p.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() > 1);
        p.findViewById(R.id.btn_price_ascending).performClick();
        // The first two prices coming out in order is taken as the sign that the sort has applied.
        waitFor(() -> prices(goods)[0] < prices(goods)[1]);
        double cheapest = prices(goods)[0];
        p.findViewById(R.id.btn_price_descending).performClick();
        waitFor(() -> prices(goods)[0] > prices(goods)[1]);
        // After sorting descending, the top price must be above the cheapest seen, so the list
        // really reordered.
        assertTrue(prices(goods)[0] > cheapest);
        clickItem(goods, 0);
        assertEquals(GoodsDetailActivity.class.getName(), target(next(p)));
    }

    static double[] prices(RecyclerView goods) {
        double[] p = new double[2];
        for (int i = 0; i < 2; i++) {
            TextView t = goods.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_goods_price);
            // Everything but digits and points is stripped, so a label like "￥39.9" parses as
            // 39.9.
            p[i] = Double.parseDouble(t.getText().toString().replaceAll("[^0-9.]", ""));
        }
        return p;
    }

    @Test
    public void popularShopsSortByDistanceKeepTheSortAndFilterByArea() {
        // The position is stored before the screen opens, so distances are measured from it.
        MyApplication.setLatitude("23.0060");
        MyApplication.setLongitude("113.7360");
        OptimizationActivity o = special(1, OptimizationActivity.class, "人气逛不停");
        RecyclerView shops = o.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getAdapter().getItemCount() == 6);
        o.findViewById(R.id.tv_comprehensive_sequencing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_the_closest).performClick();
        // Choosing nearest first puts a fixed shop on top and changes the sort label.
        waitFor(() -> firstShop(shops).equals("宜家家居(南城店)"));
        assertEquals("离我最近", text(o, R.id.tv_comprehensive_sequencing));

        // "Complete" without a new pick keeps the nearest-first order.
        idle();
        o.findViewById(R.id.tv_comprehensive_sequencing).performClick();
        // Completing the dialog without a new pick reloads the six shops and keeps them nearest
        // first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        waitFor(() -> shops.getAdapter().getItemCount() == 6);
        idle();
        assertEquals("宜家家居(南城店)", firstShop(shops));

        idle();
        o.findViewById(R.id.ll_all_business_district).performClick();
        RecyclerView areas = o.findViewById(R.id.recycler_view_area);
        waitFor(() -> texts(areas).contains("东城"));
        // Position 1 of the area list narrows the six shops to two.
        clickItem(areas, 1);
        waitFor(() -> shops.getAdapter().getItemCount() == 2);
        assertTrue(texts(shops).contains("优衣库(东城万达店)"));
        clickItem(shops, 0);
        assertEquals(ShopDetailsActivity.class.getName(), target(next(o)));
    }

    static String firstShop(RecyclerView shops) {
        // Reads the first row's shop name. That row must be laid out, or the holder lookup returns
        // null.
        return ((TextView) shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_popularity_shop_name)).getText().toString();
    }

    @Test
    public void articleDetailCollectsAdmiresAndTakesCommentsKeepingTheHomeRowInStep() {
        MainActivity a = home();
        // The second home row is the article opened below as doc 2.
        waitForArticle(a, "南城奶茶店测评");
        RecyclerView rows = list(a, R.id.content_recyclerView);
        clickItem(rows, 1);
        Intent open = next(a);
        assertEquals(2, open.getIntExtra("docId", 0));
        BusinessSpecialActivity d = Robolectric.buildActivity(BusinessSpecialActivity.class, open).setup().get();
        waitFor(() -> text(d, R.id.tv_business_title).equals("南城奶茶店测评"));
        assertEquals("奶茶研究所", text(d, R.id.tv_details_name));
        assertEquals(2, count(d, R.id.rv_goods));
        // This article has no linked shop, so the shop bar stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.rl_shop).getVisibility());
        d.findViewById(R.id.ll_details_collect).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        newUser();
        // Counts are read after login and just before each action, so each check compares against
        // its own value plus one.
        int collect = Integer.parseInt(text(d, R.id.tv_details_collect_amount));
        int comments = Integer.parseInt(rowText(rows, 1, R.id.tv_home_comment));
        idle();
        d.findViewById(R.id.ll_details_collect).performClick();
        waitFor(() -> text(d, R.id.tv_details_collect_amount).equals(String.valueOf(collect + 1)));
        // The home row behind this screen updates as well, so collecting reaches the main screen
        // still in the stack.
        assertEquals(String.valueOf(collect + 1), rowText(rows, 1, R.id.tv_home_collect));
        idle();
        int admire = Integer.parseInt(text(d, R.id.tv_details_like));
        d.findViewById(R.id.ll_home_special_admire).performClick();
        waitFor(() -> text(d, R.id.tv_home_special_admire).equals(String.valueOf(admire + 1)));
        assertEquals(String.valueOf(admire + 1), rowText(rows, 1, R.id.tv_home_admire));

        // An empty comment is refused; a real one is listed and counted here and on the home row.
        idle();
        d.findViewById(R.id.tv_details_comment_commit).performClick();
        // The empty comment warning is a toast with a custom view, so its text is read from that
        // view.
        assertEquals(d.getString(R.string.input_comment_content) + "\n", texts(ShadowToast.getLatestToast().getView()));
        ((EditText) d.findViewById(R.id.tv_speak)).setText("排队半小时也值得");
        idle();
        d.findViewById(R.id.tv_details_comment_commit).performClick();
        waitFor(() -> texts(d.findViewById(R.id.rv_comments)).contains("排队半小时也值得"));
        // A posted comment clears the input box and raises the comment count both here and on the
        // home row.
        assertEquals("", ((EditText) d.findViewById(R.id.tv_speak)).getText().toString());
        assertEquals(String.valueOf(comments + 1), text(d, R.id.tv_home_special_comment));
        assertEquals(String.valueOf(comments + 1), rowText(rows, 1, R.id.tv_home_comment));

        // Admire the new comment.
        RecyclerView list = d.findViewById(R.id.rv_comments);
        // The new comment sits at position 0 with no admires yet.
        assertEquals("0", rowText(list, 0, R.id.tv_comment_like_amount));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comment_like).performClick();
        waitFor(() -> rowText(list, 0, R.id.tv_comment_like_amount).equals("1"));

        idle();
        d.findViewById(R.id.ll_details_share).performClick();
        Intent share = next(d);
        assertEquals(ShareActivity.class.getName(), target(share));
        // The share screen gets the article's doc id.
        assertEquals(2, share.getIntExtra("id", 0));
        clickItem(d.findViewById(R.id.rv_goods), 0);
        Intent goods = next(d);
        assertEquals(GoodsDetailActivity.class.getName(), target(goods));
        assertEquals(303, goods.getIntExtra("goodsId", 0));
    }

    static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void allCommentsPageAndAnArticleOpensItsShop() {
        // Doc 1 is opened directly, without going through the home list.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessSpecialActivity.class).putExtra("docId", 1);
        BusinessSpecialActivity d = Robolectric.buildActivity(BusinessSpecialActivity.class, open).setup().get();
        waitFor(() -> text(d, R.id.tv_business_title).equals("东城万达必吃火锅清单"));
        assertEquals("海底捞(东城万达店)", text(d, R.id.tv_store_name));
        d.findViewById(R.id.tv_to_shop).performClick();
        Intent shop = next(d);
        assertEquals(ShopDetailsActivity.class.getName(), target(shop));
        assertEquals(201, shop.getIntExtra("businessId", 0));
        // Non-digits are stripped from the count label. More than ten comments are needed so that
        // a second page exists.
        int total = Integer.parseInt(text(d, R.id.tv_text_comment_amount).replaceAll("\\D", ""));
        assertTrue(total > 10);

        idle();
        d.findViewById(R.id.tv_allComments).performClick();
        AllCommentActivity c = Robolectric.buildActivity(AllCommentActivity.class, next(d)).setup().get();
        RecyclerView rows = c.findViewById(R.id.rv_home_all_comment);
        // The first page holds ten comments. A load-more drag from row nine brings in the rest up
        // to the total, and a pull down cuts the list back to ten. Two rounds show that loading
        // works again after a refresh.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        for (int round = 0; round < 2; round++) {
            rows.scrollToPosition(9);
            idle();
            drag(c.findViewById(R.id.refresh_comment), false);
            waitFor(() -> rows.getAdapter().getItemCount() == total);
            // A pull down starts again from the first page, and the rest can be loaded again.
            rows.scrollToPosition(0);
            idle();
            drag(c.findViewById(R.id.refresh_comment), true);
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
        }

        // Admiring a comment here also marks it on the article screen.
        newUser();
        String first = rowText(rows, 0, R.id.tv_comment_like_amount);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comment_like).performClick();
        String plusOne = String.valueOf(Integer.parseInt(first) + 1);
        waitFor(() -> rowText(rows, 0, R.id.tv_comment_like_amount).equals(plusOne));
        // The article screen still open below shows the same rise, so the admire is shared between
        // the two screens.
        assertEquals(plusOne, rowText(d.findViewById(R.id.rv_comments), 0, R.id.tv_comment_like_amount));
    }

    @Test
    public void searchFindsShopsKeepsHistoryAndStartsEachQueryAtPageOne() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = s.findViewById(R.id.tv_search_word);
        RecyclerView rows = s.findViewById(R.id.rv_home_search);
        s.findViewById(R.id.tv_home_search).performClick();
        // Searching with an empty box is refused with a toast.
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());

        search(s, "东莞");
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        drag(s.findViewById(R.id.srl_search), false);
        // Waits until the refresh layout has settled back and the loading dialog is gone. The
        // count must still be six, so one page held every match.
        waitFor(() -> s.findViewById(R.id.srl_search).getTranslationY() == 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, rows.getAdapter().getItemCount());
        search(s, "星巴克");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("星巴克(莞城西城楼店)"));
        clickItem(rows, 0);
        assertEquals(ShopDetailsActivity.class.getName(), target(next(s)));
        search(s, "火星");
        waitFor(() -> s.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);

        // The history survives a restart, a tag searches again, and clearing empties it for good.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = again.findViewById(R.id.fl_history);
        // History lists the queries in the order searched, including the one that found nothing.
        assertEquals("东莞\n星巴克\n火星\n", texts(tags));
        // Tapping the second tag puts it in the box and searches again.
        tags.getChildAt(1).performClick();
        RecyclerView found = again.findViewById(R.id.rv_home_search);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("星巴克", ((EditText) again.findViewById(R.id.tv_search_word)).getText().toString());
        again.findViewById(R.id.iv_history_delete).performClick();
        // Confirming the clear dialog empties the tags here and in a newly built screen, so the
        // history is removed from storage as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        assertEquals("", texts(tags));
        assertEquals("", texts(Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.fl_history)));
    }

    static void search(Activity s, String query) {
        ((EditText) s.findViewById(R.id.tv_search_word)).setText(query);
        // Idles after setting the text, so posted work finishes before the search button is
        // clicked.
        idle();
        s.findViewById(R.id.tv_home_search).performClick();
    }

    @Test
    public void messagesShowTheirThreeTabs() {
        MainActivity a = home();
        a.findViewById(R.id.tv_message).performClick();
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class, next(a)).setup().get();
        TabLayout tabs = m.findViewById(R.id.tab_message_type);
        assertEquals(3, tabs.getTabCount());
        assertEquals("收到回复", tabs.getTabAt(1).getText().toString());
        ViewPager pager = m.findViewById(R.id.vp_message_list);
        // Selecting the third tab must move the pager to item 2.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // The third page's fragment view holds the system message list. Both its adapter and its
        // laid-out children must be non-empty.
        RecyclerView system = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_goods_list);
        assertTrue(system.getAdapter().getItemCount() > 0 && system.getChildCount() > 0);
    }
}
