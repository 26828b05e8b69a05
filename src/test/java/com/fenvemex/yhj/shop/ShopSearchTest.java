/*
 * Exercises the shop search screen. open fixes the city and coordinates in MyApplication and
 * builds the activity, and search types a keyword, taps the search button and idles, so each test
 * must call open before search. The tests check keyword and area filtering, opening a result and
 * one of its goods, the empty-keyword toast, load-more at the end of the list, a new keyword
 * replacing the old results, and the empty view.
 */
package com.fenvemex.yhj.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShopSearchTest extends AppTest {
    private ShopSearchActivity a;
    private RecyclerView rows;

    private void search(String keyword) {
        ((EditText) a.findViewById(R.id.tv_search_word)).setText(keyword);
        a.findViewById(R.id.tv_home_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        // Set before the build, as on the shop tab, so the results carry the same distances there,
        // such as 102m for the first shop.
        MyApplication.setCityId(441900);
        MyApplication.setLatitude("23.03");
        MyApplication.setLongitude("113.77");
        a = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        rows = a.findViewById(R.id.rv_shops_search);
    }

    @Test
    public void keywordAndAreaFindShopsThatOpenWithTheirGoods() {
        open();
        search("万达");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(rows).startsWith("优衣库(东城万达店)\n102m\n"));
        assertTrue(texts(rows).contains("海底捞(东城万达店)\n111m\n"));

        a.findViewById(R.id.ll_all_goods).performClick();
        RecyclerView areas = a.findViewById(R.id.recycler_view_area);
        // Four areas here, with 南城 at position 1; the chosen area's name then becomes the filter
        // label's text.
        waitFor(() -> areas.getAdapter().getItemCount() == 4);
        clickItem(areas, 1);
        assertEquals("南城", texts(a.findViewById(R.id.ll_all_goods)).trim());
        // The area stays applied to later searches: 东莞 within 南城 gives exactly its two shops.
        search("东莞");
        waitFor(() -> texts(rows).contains("喜茶(南城汇一城店)") && texts(rows).contains("宜家家居(南城店)"));
        assertEquals(2, rows.getAdapter().getItemCount());

        clickItem(rows, 0);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(102, shop.getIntExtra("shopId", 0));
        assertEquals(202, shop.getIntExtra("businessId", 0));
        clickItem(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_goods), 0);
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(303, goods.getIntExtra("goodsId", 0));
    }

    @Test
    public void emptyKeywordRefusedNewKeywordStartsAtPageOneEmptyResultStopsTheSpinner() {
        open();
        // An empty keyword stops at the toast, and the list stays at zero rows.
        search("");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());

        search("东莞");
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        View refresh = a.findViewById(R.id.srl_search);
        // Scrolled to the sixth row so the drag with false acts as load-more; the count staying at
        // 6 shows that nothing was appended.
        rows.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, false);
        waitFor(() -> rows.getTranslationY() == 0);
        assertEquals(6, rows.getAdapter().getItemCount());
        // After a load-more, a new keyword must start again at page 1: a single row means the old
        // results were replaced, not extended.
        search("喜茶");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).startsWith("喜茶(南城汇一城店)"));

        search("没有这家店");
        waitFor(() -> a.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        // Even on a search with no results the pull must finish, which the translation returning
        // to zero shows.
        drag(refresh, true);
        waitFor(() -> rows.getTranslationY() == 0);
    }
}
