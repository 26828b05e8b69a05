/*
 * Drives the shop tab of the main screen through Robolectric. The first test loads the nearby shop
 * list, filters it by business circle and back, and opens a shop and one of its goods; it then
 * reloads on a city change and follows the search and follow buttons. The second test covers
 * pull-to-refresh, load-more and the empty view. shopTab fixes the city and coordinates in
 * MyApplication before it builds MainActivity, and both tests rely on that order, because every
 * count and text they assert is what city 441900 returns.
 */
package com.fenvemex.yhj.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.my.FollowActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopListTest extends AppTest {

    /** The shop tab of the main screen, for a user standing in Dongguan's Dongcheng district. */
    static View shopTab() {
        // Set before the activity is built so the first shop request already uses them; the cityId
        // 441900 and latitude 23.03 extras checked later echo these values.
        MyApplication.setCityId(441900);
        MyApplication.setLatitude("23.03");
        MyApplication.setLongitude("113.77");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_community).performClick();
        // Lets the switch started by the tab click finish on the main looper, so the fragment
        // tagged "shop" exists and has a view when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag("shop").getView();
    }

    @Test
    public void nearbyShopsByCircleAndCityOpenAShopOrItsGoods() {
        View v = shopTab();
        MainActivity a = (MainActivity) v.getContext();
        RecyclerView shops = v.findViewById(R.id.rv_shops), circles = v.findViewById(R.id.recycler_view_area);
        TextView label = v.findViewById(R.id.tv_all_goods);
        waitFor(() -> shops.getAdapter().getItemCount() == 6);
        // The first row's text runs name, distance, overall score, the three sub-scores, the
        // promotion and then its goods, so this pins both the order and the format of a row.
        assertTrue(texts(shops).startsWith("优衣库(东城万达店)\n102m\n5.0分\n服务:5.0 商品:5.0 环境:5.0\n | 满200减30\n女士羊毛针织衫\n"));

        v.findViewById(R.id.ll_all_goods).performClick();
        waitFor(() -> circles.getAdapter().getItemCount() == 5);
        assertEquals("全部商圈\n东城\n南城\n莞城\n松山湖\n", texts(circles));
        // Position 2 in the list just asserted is 南城, after 全部商圈 at 0 and 东城 at 1; the tab label
        // then follows the chosen circle.
        clickItem(circles, 2);
        waitFor(() -> shops.getAdapter().getItemCount() == 2);
        assertEquals("南城", label.getText().toString());
        assertTrue(texts(shops).contains("喜茶(南城汇一城店)") && texts(shops).contains("宜家家居(南城店)"));
        v.findViewById(R.id.tv_all_area).performClick();
        waitFor(() -> shops.getAdapter().getItemCount() == 6);
        assertEquals("全部商圈", label.getText().toString());

        // Row 1 is tapped after the reset to all circles, so the ids 101 and 201 belong to that
        // row of the full six-shop list.
        clickItem(shops, 1);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101, shop.getIntExtra("shopId", 0));
        assertEquals(201, shop.getIntExtra("businessId", 0));
        assertEquals(441900, shop.getIntExtra("cityId", 0));
        assertEquals(23.03f, shop.getFloatExtra("latitude", 0), 1e-4);
        // The goods list nested in that same shop row; its position extra carries the index tapped
        // inside this nested list, 1 here.
        RecyclerView goods = shops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_goods);
        clickItem(goods, 1);
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(302, item.getIntExtra("goodsId", 0));
        assertEquals(1, item.getIntExtra("position", -1));

        MyApplication.setCityId(440100);
        // The tab reloads on this action for whatever city id MyApplication holds, which is why
        // the id is changed first; 440100 yields two shops.
        a.sendBroadcast(new Intent("com.fenvemex.yhj.home.city.select"));
        waitFor(() -> shops.getAdapter().getItemCount() == 2);
        assertTrue(texts(shops).contains("华为授权体验店(天河城)"));

        v.findViewById(R.id.tv_search).performClick();
        assertEquals(ShopSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.ll_focus).performClick();
        assertEquals(FollowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A pull reloads page 1 for the current city, a load-more past the end keeps the list, and a city without shops shows the empty view. */
    @Test
    public void refreshLoadMoreAndACityWithoutShops() {
        View v = shopTab();
        RecyclerView shops = v.findViewById(R.id.rv_shops);
        View refresh = v.findViewById(R.id.srl_shops);
        waitFor(() -> shops.getAdapter().getItemCount() == 6);
        // Scrolling to the last of the six rows puts the list at its end, so the drag with false
        // here acts as the load-more, while the later drag with true, from the top, is the pull.
        shops.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, false);
        // Translation back at zero marks the refresh gesture as ended; the count staying at 6
        // shows that the page after the end added nothing.
        waitFor(() -> shops.getTranslationY() == 0);
        assertEquals(6, shops.getAdapter().getItemCount());
        // Only the id changes, with no broadcast, so the two shops that appear can come only from
        // the pull reading the current city.
        MyApplication.setCityId(440100);
        shops.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, true);
        waitFor(() -> shops.getAdapter().getItemCount() == 2 && shops.getTranslationY() == 0);

        // City id 1 has no shops: the empty view appears and the list itself is set to GONE rather
        // than just left empty.
        MyApplication.setCityId(1);
        v.getContext().sendBroadcast(new Intent("com.fenvemex.yhj.home.city.select"));
        waitFor(() -> v.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shops.getVisibility());
    }
}
