/*
 * Tests the category goods screen. Each child of a top type is a pager page holding a refreshable
 * goods list with sort and filter popups. open builds the screen from a real type fetched through
 * the API. page finds the fragment view behind the current pager item. titles scrolls each row
 * into place before reading it, so rows below the fold are counted. The tests cover sorting, the
 * brand and price filter kept across refresh and paging, the all-brands picker with its limit of
 * five, and brands reloaded for another city. GoodsDetailTest and GoodsSearchTest reuse these
 * helpers.
 */
package com.fenvemex.yhj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.GoodsClassFragmentAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassDetailActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsSearchActivity;
import com.fenvemex.yhj.ui.home.fragment.AllPinPanActivity;
import com.fenvemex.yhj.wedgit.GoodsSelectPopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsListTest extends AppTest {

    /** The category screen of top type typeIndex with the child tab childPosition chosen. */
    static GoodsClassDetailActivity open(int typeIndex, int childPosition) {
        // The types are fetched synchronously with blockingFirst, so the intent carries the same
        // kind of object the app passes. typeIndex indexes the returned list, and the coordinates
        // are fixed for every call.
        Intent intent = new Intent().putExtra("typeBean", NetServices.getApi().getGoodType().blockingFirst().getTypes().get(typeIndex))
                .putExtra("childPosition", childPosition).putExtra("lat", 23.02).putExtra("lng", 113.75);
        return Robolectric.buildActivity(GoodsClassDetailActivity.class, intent).setup().get();
    }

    /** The page on show. */
    static View page(GoodsClassDetailActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_goods_list);
        // Asks the adapter for the fragment at the current item and takes its view. That view is
        // null until the fragment has been created, so the screen must be set up first.
        return ((GoodsClassFragmentAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** The goods titles of the list, in order. */
    static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // A hidden list stops the loop at once and gives an empty string. Each step scrolls and
        // idles so that row i has a holder. Without this, findViewHolderForAdapterPosition returns
        // null for rows off screen. Titles end with a trailing comma, for example "a,b,".
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            sb.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_goods_title)).getText()).append(',');
        }
        return sb.toString();
    }

    /**
     * Returns the content of the most recently shown popup window, so it must be read right after
     * the popup is opened.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theChildTabListsItsGoodsSortedAsChosenAndOpensOne() {
        GoodsClassDetailActivity a = open(2, 0);
        assertEquals("数码", ((TextView) a.findViewById(R.id.tv_goods_class_name)).getText().toString());
        View page = page(a);
        RecyclerView list = page.findViewById(R.id.rv_goods_list);
        // Child 0 holds four goods.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        page.findViewById(R.id.tv_sort).performClick();
        popup().findViewById(R.id.tv_asc_sort).performClick();
        waitFor(() -> titles(list).startsWith("小米 14,"));
        // The third row in ascending price order is the one opened below as goods 307, at position
        // 2.
        assertEquals("小米 14,华为 P60,iPhone 15 128G,华为 Mate 60,", titles(list));
        assertEquals("价格升序", ((TextView) page.findViewById(R.id.tv_sort)).getText().toString());
        // The card text starts with title, sale price, list price and style count, one per line.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).startsWith("小米 14\n￥3999\n4299\n2款设计可选\n"));

        clickItem(list, 2);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(307, detail.getIntExtra("goodsId", 0));
        assertEquals(2, detail.getIntExtra("position", -1));
        a.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("typeId", 0));
        assertEquals(2, search.getIntExtra("type", 0));
    }

    /** The sorted titles, for lists whose order rests on collect counts other tests change. */
    static String set(RecyclerView list) {
        // split drops the trailing empty piece, and TreeSet sorts and removes duplicates, so
        // "b,a," becomes "a,b". This makes the check independent of row order.
        return String.join(",", new java.util.TreeSet<>(java.util.Arrays.asList(titles(list).split(","))));
    }

    @Test
    public void brandAndPriceFilterRefusesDoublesAndBlankCellsAndOutlivesRefreshAndPaging() {
        GoodsClassDetailActivity a = open(2, -1);
        View page = page(a);
        RecyclerView list = page.findViewById(R.id.rv_goods_list);
        // Child -1 lists seven goods here, against four for child 0.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        page.findViewById(R.id.tv_sort).performClick();
        popup().findViewById(R.id.tv_des_sort).performClick();
        waitFor(() -> titles(list).startsWith("华为 Mate 60,iPhone"));

        page.findViewById(R.id.tv_select).performClick();
        View pop = popup();
        RecyclerView brands = pop.findViewById(R.id.rv_show_tag), chosen = pop.findViewById(R.id.rv_select_tag);
        waitFor(() -> texts(brands).startsWith("Apple\n海底捞\n华为\n小米\n"));
        // Picking the same brand twice leaves one tag and shows a toast. Position 9 is a blank
        // cell and adds nothing, so the chosen tags end up as the brands at 2 and 3.
        clickItem(brands, 2);
        clickItem(brands, 2);
        assertEquals("该品牌已被选中!!", ShadowToast.getTextOfLatestToast());
        clickItem(brands, 9);
        clickItem(brands, 3);
        assertEquals("华为\n小米\n", texts(chosen));
        ((TextView) pop.findViewById(R.id.et_max_price)).setText("5000");
        pop.findViewById(R.id.rl_confirm).performClick();
        String filtered = "华为 FreeBuds 耳机,华为 P60,小米 14,小米手环,小米蓝牙耳机";
        // Titles are compared as a sorted set because their order rests on collect counts that
        // other tests change.
        waitFor(() -> set(list).equals(filtered));
        assertEquals("综合排序", ((TextView) page.findViewById(R.id.tv_sort)).getText().toString());

        // A pull down refreshes and a pull up loads the next page, and both must keep the filter.
        // The large scroll puts the list at its end so the load-more drag applies.
        drag(page.findViewById(R.id.goods_refresh_layout), true);
        waitFor(() -> set(list).equals(filtered));
        list.scrollBy(0, 100000);
        drag(page.findViewById(R.id.goods_refresh_layout), false);
        waitFor(() -> set(list).equals(filtered));
        // Resetting and confirming removes the filter, bringing all seven goods back.
        pop.findViewById(R.id.rl_reset).performClick();
        pop.findViewById(R.id.rl_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void allBrandsPickerRefusesDoublesCapsAtFiveAndHandsTheChoiceBack() {
        GoodsClassDetailActivity a = open(2, -1);
        View page = page(a);
        RecyclerView list = page.findViewById(R.id.rv_goods_list);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        page.findViewById(R.id.tv_select).performClick();
        View pop = popup();
        RecyclerView brands = pop.findViewById(R.id.rv_show_tag), chosen = pop.findViewById(R.id.rv_select_tag);
        waitFor(() -> texts(brands).startsWith("Apple\n"));
        // Position 0 picks the first brand. Position 11 starts the all-brands screen instead of
        // adding a tag.
        clickItem(brands, 0);
        clickItem(brands, 11);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AllPinPanActivity.class.getName(), intent.getComponent().getClassName());

        AllPinPanActivity p = Robolectric.buildActivity(AllPinPanActivity.class, intent).setup().get();
        RecyclerView rows = p.findViewById(R.id.cp_recyclerview), tags = p.findViewById(R.id.rv_select_tag);
        // The picker opens showing the brand already chosen in the popup.
        assertEquals("Apple\n", texts(tags));
        assertEquals("Apple\n海底捞\n华为\n小米\n喜茶\n星巴克\n宜家\n优衣库\n", texts(rows));
        clickItem(rows, 0);
        assertEquals("该品牌已被选中!!", ShadowToast.getTextOfLatestToast());
        // Rows 2 to 5 raise the choice to five with the brand already held, so the tap on row 6 is
        // refused with the limit toast.
        for (int i = 2; i <= 6; i++) clickItem(rows, i);
        assertEquals("最多只能选择五个品牌!!", ShadowToast.getTextOfLatestToast());
        // Tapping a chosen tag removes it, leaving the four brands from rows 2 to 5.
        clickItem(tags, 0);
        assertEquals("华为\n小米\n喜茶\n星巴克\n", texts(tags));
        p.findViewById(R.id.iv_confirm).performClick();
        // Idling lets the picker's result reach the popup before its tags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.isFinishing());
        assertEquals("华为\n小米\n喜茶\n星巴克\n", texts(chosen));
        pop.findViewById(R.id.rl_confirm).performClick();
        // The four brands' goods, six in all, under no price limit.
        waitFor(() -> set(list).equals("华为 FreeBuds 耳机,华为 Mate 60,华为 P60,小米 14,小米手环,小米蓝牙耳机"));

        // Taking every brand off there empties the tags here too.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_select).performClick();
        clickItem(brands, 11);
        AllPinPanActivity q = Robolectric.buildActivity(AllPinPanActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Four taps on tag 0 remove every tag, because each removal shifts the next tag to the
        // front.
        for (int i = 0; i < 4; i++) clickItem(q.findViewById(R.id.rv_select_tag), 0);
        q.findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty choice from the picker clears the popup's tags, and confirming shows all seven
        // goods again.
        assertEquals("", texts(chosen));
        pop.findViewById(R.id.rl_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void brandsLoadedAgainForAnotherCityReplaceTheGrid() {
        GoodsClassDetailActivity a = open(2, -1);
        page(a).findViewById(R.id.tv_select).performClick();
        View pop = popup();
        RecyclerView brands = pop.findViewById(R.id.rv_show_tag);
        waitFor(() -> texts(brands).startsWith("Apple\n"));
        // The stored city is changed, then initData is called on the open popup to reload its
        // brands. The grid is replaced, not appended to, and still ends with the all-brands cell.
        MyApplication.setCityId(440300);
        ((GoodsSelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).initData();
        waitFor(() -> texts(brands).equals("小米\n喜茶\n全部\n"));
        clickItem(brands, 1);
        // Picking index 1 of the new grid must give that brand alone, which shows the old entries
        // are gone.
        assertEquals("喜茶\n", texts(pop.findViewById(R.id.rv_select_tag)));
    }
}
