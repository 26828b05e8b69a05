/*
 * Exercises the goods detail screen: its header fields, the image pager and full-screen viewer,
 * the style, parameter and service popups, the shop and share navigation, and favouriting. The
 * helpers open the screen and wait until the goods name shows, read text views by id, and tap
 * views while draining the main looper. The second test starts from the category list built by
 * GoodsListTest. This lets favouriting on the detail screen be checked against the star count on
 * the list row that opened it. A user is logged in part way through, so the same action is first
 * refused and then accepted.
 */
package com.fenvemex.yhj.goods;

import static com.fenvemex.yhj.goods.GoodsListTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassDetailActivity;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTest {

    /**
     * Waits until the goods name is filled in, which shows the detail data has arrived. Callers
     * read the other fields only after this returns.
     */
    static GoodsDetailActivity open(Intent intent) {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_goods_detail_nickname).length() > 0);
        return a;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(GoodsDetailActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Idling after the click lets any popup or started activity posted by the handler exist before
     * the caller looks for it.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager on show. */
    static View current(ViewPager vp) {
        // A page is on show when its left edge equals the pager's scroll offset, so item 1 sits
        // one page width along. This throws if no child lines up, for example mid scroll.
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        throw new AssertionError("no page on show");
    }

    @Test
    public void showsTheGoodsWithItsImagesPopupsShopAndShare() {
        GoodsDetailActivity a = open(new Intent().putExtra("goodsId", 301).putExtra("position", 0));
        assertEquals("海底捞双人套餐", text(a, R.id.tv_goods_detail_nickname));
        assertEquals("海底捞(东城万达店)", text(a, R.id.tv_store_name));
        // Only the shape of each score is checked, one digit on each side of the point, so the
        // values themselves may vary.
        assertTrue(text(a, R.id.tv_goods_score).matches("服务:\\d\\.\\d +商品:\\d\\.\\d +环境:\\d\\.\\d"));
        assertTrue(text(a, R.id.tv_goods_total_score).matches("\\d\\.\\d分"));
        assertEquals("268", text(a, R.id.tv_goods_marker_price));
        assertEquals("3款可选", text(a, R.id.tv_styles_to_choose));
        assertEquals("可预约,免费停车", text(a, R.id.tv_goods_detail_service));
        assertEquals("收藏", text(a, R.id.tv_details_like));
        assertEquals(View.GONE, a.findViewById(R.id.rl_goods_status).getVisibility());
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("双人锅底+六荤四素"));

        // Images: the counter follows the page; a tap opens the viewer at that page.
        ViewPager vp = a.findViewById(R.id.vp_goods_details);
        // The counter is one-based: item 0 of 2 reads 1/2, and after moving to item 1 it reads
        // 2/2.
        assertEquals("1/2", text(a, R.id.tv_details_image_size));
        vp.setCurrentItem(1, false);
        waitFor(() -> text(a, R.id.tv_details_image_size).equals("2/2"));
        // The tap goes to the page on show, so the viewer must open at index 1 and not at 0.
        current(vp).findViewById(R.id.image_view_details).performClick();
        Intent images = shadowOf(a).getNextStartedActivity();
        assertEquals(1, images.getIntExtra("position", -1));
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, images).setup().get();
        ViewPager pages = viewer.findViewById(R.id.vp_images);
        assertEquals(1, pages.getCurrentItem());
        // A tap on the image in the viewer closes it.
        pages.getChildAt(0).findViewById(R.id.photo_view_image).performClick();
        assertTrue(viewer.isFinishing());

        // Style popup: the choice of each group shows as the selection.
        tap(a.findViewById(R.id.ll_style));
        View style = popup();
        assertEquals("¥198", text(style, R.id.goods_style_price));
        assertEquals("锅底", text(style, R.id.tv_style_text));
        assertEquals("番茄\n麻辣\n菌汤\n", texts(style.findViewById(R.id.rv_style)));
        assertEquals("2人\n3人\n", texts(style.findViewById(R.id.rv_color)));
        // The second entry of each group is picked. The selection line then joins the chosen style
        // and the chosen size with a comma.
        clickItem(style.findViewById(R.id.rv_style), 1);
        clickItem(style.findViewById(R.id.rv_color), 1);
        assertEquals("已选：麻辣,3人", text(style, R.id.goods_style_select));
        style.findViewById(R.id.ll_close).performClick();

        tap(a.findViewById(R.id.ll_param));
        assertEquals("品牌\n海底捞\n分类\n火锅\n门店\n海底捞(东城万达店)\n", texts(popup().findViewById(R.id.rv_goods_details_param)));
        tap(a.findViewById(R.id.ll_service));
        assertEquals("可预约\n提前一天电话预约\n免费停车\n凭小票停车3小时\n", texts(popup().findViewById(R.id.rv_service)));
        // popup() returns the latest popup window, so this done button belongs to the service
        // popup opened just above.
        popup().findViewById(R.id.tv_service_done).performClick();

        tap(a.findViewById(R.id.tv_to_shop));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen gets both a shop id and a business id.
        assertEquals(101, shop.getIntExtra("shopId", 0));
        assertEquals(201, shop.getIntExtra("businessId", 0));
        tap(a.findViewById(R.id.iv_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("海底捞双人套餐", share.getStringExtra("title"));
        assertEquals(301, share.getIntExtra("id", 0));
        assertEquals("200", share.getStringExtra("shareTag"));
        // Only the ending of the image address is checked, leaving its host free.
        assertTrue(share.getStringExtra("imageUrl").endsWith("/img/a.png"));
    }

    @Test
    public void favouriteNeedsLoginMovesTheListCountBothWaysAndAnOffShelfGoodsIsMarked() {
        // Type index 3 with child -1 opens the category list that holds the goods used below. Its
        // row position can vary, so the row is found by title prefix.
        GoodsClassDetailActivity home = GoodsListTest.open(3, -1);
        RecyclerView list = GoodsListTest.page(home).findViewById(R.id.rv_goods_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        int pos = GoodsListTest.titles(list).startsWith("北欧") ? 0 : 1;
        // The star count is read before favouriting, so the list row can be checked for a rise of
        // one and then a return to this value.
        int stars = Integer.parseInt(text(list.findViewHolderForAdapterPosition(pos).itemView, R.id.tv_star_num));
        clickItem(list, pos);
        GoodsDetailActivity a = open(shadowOf(home).getNextStartedActivity());
        assertEquals("北欧三人布艺沙发", text(a, R.id.tv_goods_detail_nickname));

        // Logged out, the bottom favourite button is refused with a toast. After newUser the upper
        // one goes through.
        tap(a.findViewById(R.id.good_detail_bottom_like));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        newUser();
        // Favouriting updates both labels and the star count on the list row behind this screen,
        // so the change reaches the category screen still in the back stack.
        tap(a.findViewById(R.id.ll_detail_like));
        waitFor(() -> text(a, R.id.good_detail_bottom_like).equals("已收藏"));
        assertEquals("已收藏", text(a, R.id.tv_details_like));
        waitFor(() -> text(list.findViewHolderForAdapterPosition(pos).itemView, R.id.tv_star_num).equals(stars + 1 + ""));
        // Opening id 312 as a fresh screen also shows it favourited, so the state outlives this
        // screen instance.
        assertEquals("已收藏", text(open(new Intent().putExtra("goodsId", 312)), R.id.tv_details_like));

        tap(a.findViewById(R.id.ll_style));
        View style = popup();
        // The favourite toggle inside the style popup undoes the favourite, closes the popup and
        // brings the list count back to its starting value.
        tap(style.findViewById(R.id.tv_details_style_collect));
        waitFor(() -> text(a, R.id.good_detail_bottom_like).equals("收藏"));
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        waitFor(() -> text(list.findViewHolderForAdapterPosition(pos).itemView, R.id.tv_star_num).equals(stars + ""));

        // Goods 314 is off the shelf. Its status banner shows, and both favourite controls are
        // disabled.
        GoodsDetailActivity off = open(new Intent().putExtra("goodsId", 314));
        assertEquals(View.VISIBLE, off.findViewById(R.id.rl_goods_status).getVisibility());
        assertTrue(!off.findViewById(R.id.good_detail_bottom_like).isEnabled() && !off.findViewById(R.id.ll_detail_like).isEnabled());
    }
}
