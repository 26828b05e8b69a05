/*
 * Tests the goods search screen opened with type 2 and type id 3, which limits results to one
 * category. search types the query, presses the search button and idles the main looper. The tests
 * check results ordered dearest first, opening a result, the refusal of an empty query, and the
 * empty state. They also check that each new query replaces the old results instead of adding to
 * them.
 */
package com.fenvemex.yhj.goods;

import static com.fenvemex.yhj.goods.GoodsListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoodsSearchTest extends AppTest {

    static GoodsSearchActivity open() {
        Intent intent = new Intent().putExtra("type", 2).putExtra("typeId", 3);
        return Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
    }

    static void search(GoodsSearchActivity a, String text) {
        ((TextView) a.findViewById(R.id.tv_search_word)).setText(text);
        a.findViewById(R.id.tv_home_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsTheCategorysGoodsDearestFirstAndOpensOne() {
        GoodsSearchActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_home_search);
        search(a, "华为");
        // Three goods of the category match this query.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("华为 Mate 60,华为 P60,华为 FreeBuds 耳机,", titles(list));
        String card = texts(list.findViewHolderForAdapterPosition(0).itemView);
        // The last line of the card text is cut before comparing. lastIndexOf searches from two
        // before the end to skip the trailing newline: in "a\nb\nc\n" it starts at index 4, finds
        // 3, and the substring is "a\nb\n".
        assertEquals("华为 Mate 60\n￥6499\n6999\n2款设计可选\n", card.substring(0, card.lastIndexOf('\n', card.length() - 2) + 1));
        clickItem(list, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second result opens goods 315.
        assertEquals(315, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void refusesAnEmptyQueryShowsNoResultsAndANewQueryStartsAtPageOne() {
        GoodsSearchActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_home_search);
        View empty = a.findViewById(R.id.ll_not_data), refresh = a.findViewById(R.id.srl_search);
        search(a, "");
        // An empty query is refused with a toast before any request.
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        search(a, "不存在的商品");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no results the refresh layout is hidden and the empty view shows.
        assertEquals(View.GONE, refresh.getVisibility());

        search(a, "小米");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
        // A load-more drag at the end keeps the same three titles without repeats, so the query
        // had one page.
        list.scrollBy(0, 100000);
        drag(refresh, false);
        assertEquals("小米 14,小米手环,小米蓝牙耳机,", titles(list));
        // A new query starts again at page one and replaces the list, even after the load-more
        // drag above.
        search(a, "华为");
        waitFor(() -> titles(list).equals("华为 Mate 60,华为 P60,华为 FreeBuds 耳机,"));
        search(a, "榴莲");
        // A later empty result hides the list again, so the empty state is not kept only from the
        // first miss.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refresh.getVisibility());
    }
}
