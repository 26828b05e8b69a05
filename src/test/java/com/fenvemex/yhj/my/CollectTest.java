/*
 * Checks the collections screen, whose goods and articles tabs are CollectGoodsFragment and
 * CollectContentFragment. Each test first collects items through NetServices, then opens
 * CollectActivity and waits for the list to load. It then drives item clicks, the edit toggle in
 * the title bar, the row and select-all checkboxes, and delete. Last, it confirms the server-side
 * list is empty. Two helpers find a tab's view by fragment class and make sure a RecyclerView row
 * is laid out.
 */
package com.fenvemex.yhj.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.fenvemex.yhj.ui.my.CollectContentFragment;
import com.fenvemex.yhj.ui.my.CollectGoodsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CollectTest extends MyAreaTest {

    /** The list of the tab's fragment (both tabs use the same layout ids). */
    private static View tab(CollectActivity c, Class<?> cls) {
        // Returns the view of the first attached fragment of the given class, or null when there
        // is none.
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView lay out the row; without
        // the idle the holder for an off-screen position can still be null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectedGoodsOpenAndAreDeletedInEditMode() {
        newUser();
        // Both goods are collected before the screen opens, so its first load shows two rows.
        NetServices.getApi().goodsCollect(301).blockingFirst();
        NetServices.getApi().goodsCollect(303).blockingFirst();
        CollectActivity c = open(CollectActivity.class);
        View goods = tab(c, CollectGoodsFragment.class);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).startsWith("多肉葡萄"));
        assertTrue(texts(list).contains("海底捞双人套餐"));
        // Row 0 opens goods 303, the one collected last, so the newest collection is listed first.
        clickItem(list, 0);
        assertEquals(303, started(c, GoodsDetailActivity.class).getIntExtra("goodsId", 0));

        // tv_right toggles edit mode; while editing it shows the done label.
        tap(c, R.id.tv_right);
        assertEquals("完成", text(c, R.id.tv_right));
        tap(row(list, 1), R.id.checkbox_follow);
        TextView delete = goods.findViewById(R.id.btn_delete);
        assertEquals("删除(1)", delete.getText().toString());
        // With one row ticked the delete button counts 1, and in edit mode a row click must start
        // nothing.
        clickItem(list, 0);
        assertEquals(null, shadowOf(c).getNextStartedActivity());
        // The select-all box then marks both rows, so the count becomes 2 and deleting leaves the
        // no-data view.
        tap(goods, R.id.checkbox_goods_select);
        assertEquals("删除(2)", delete.getText().toString());
        tap(goods, R.id.btn_delete);
        waitFor(() -> goods.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        assertTrue(NetServices.getApi().onCollectorGoods("goods").blockingFirst().getList().getData().isEmpty());
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentPerTabAndItsEditToggle() {
        newUser();
        // recreate simulates a configuration change. Exactly one goods fragment must exist
        // afterwards, and the edit toggle must still reach the surviving fragment's delete bar.
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        controller.recreate();
        CollectActivity c = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, c.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CollectGoodsFragment).count());
        tap(c, R.id.tv_right);
        assertEquals(View.VISIBLE, tab(c, CollectGoodsFragment.class).findViewById(R.id.ll_delete).getVisibility());
    }

    @Test
    public void collectedArticlesAreAdmiredSharedOpenedUncollectedAndDeleted() {
        newUser();
        // Articles 5, 6 and 7 are collected in that order; the share and open intents below show
        // that row 0 is then article 7.
        NetServices.getApi().articleAction(5, 5, "collect").blockingFirst();
        NetServices.getApi().articleAction(6, 6, "collect").blockingFirst();
        NetServices.getApi().articleAction(7, 7, "collect").blockingFirst();
        // type 1 opens the screen on the articles tab.
        CollectActivity c = open(CollectActivity.class, new Intent().putExtra("type", 1));
        View articles = tab(c, CollectContentFragment.class);
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView collect = row(list, 0).findViewById(R.id.tv_my_collect), admire = row(list, 0).findViewById(R.id.tv_my_admire);
        // Drawables are told apart by the resource they were created from: collect on and admire
        // off for a freshly collected article.
        assertEquals(R.mipmap.home_text_collect_on, shadowOf(collect.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(R.mipmap.home_text_admire_off, shadowOf(admire.getCompoundDrawables()[0]).getCreatedFromResId());
        // The admire count is read first, so the test can wait for exactly that count plus one.
        int admires = Integer.parseInt(admire.getText().toString());

        tap(row(list, 0), R.id.ll_my_admire);
        // Row 0 is looked up again inside the wait because rebinding can put a different view at
        // that position.
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.tv_my_admire)).getText().toString().equals("" + (admires + 1)));
        TextView admired = row(list, 0).findViewById(R.id.tv_my_admire);
        assertEquals(R.mipmap.home_text_admire_on, shadowOf(admired.getCompoundDrawables()[0]).getCreatedFromResId());
        tap(row(list, 0), R.id.ll_my_share);
        assertEquals(7, started(c, ShareActivity.class).getIntExtra("id", -1));
        clickItem(list, 0);
        assertEquals(7, started(c, BusinessSpecialActivity.class).getIntExtra("docId", -1));

        // Uncollecting row 0 must drop it from the list, leaving two rows.
        tap(row(list, 0), R.id.ll_my_collect);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).contains("家居控"));
        // A fourth article is collected outside the screen, and a pull-down refresh must bring the
        // count back to 3.
        NetServices.getApi().articleAction(8, 8, "collect").blockingFirst();
        drag(articles.findViewById(R.id.collect_smart_refresh_layout), true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        tap(c, R.id.tv_right);
        // Select-all is tapped on and then off, so the later count of 3 comes only from the
        // per-row checkboxes.
        tap(articles, R.id.checkbox_goods_select);
        tap(articles, R.id.checkbox_goods_select);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cb_select_content).getVisibility());
        tap(row(list, 0), R.id.cb_select_content);
        tap(row(list, 1), R.id.cb_select_content);
        tap(row(list, 2), R.id.cb_select_content);
        assertEquals("删除(3)", ((TextView) articles.findViewById(R.id.btn_delete)).getText().toString());
        tap(articles, R.id.btn_delete);
        waitFor(() -> articles.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        assertTrue(NetServices.getApi().onCollectorContent("article").blockingFirst().getList().getData().isEmpty());
    }
}
