/*
 * Checks the coupon wallet: the usable tab with its rules dialog, the coupon code screen, paging
 * and refresh, and the used and expired tabs. The usable test claims coupons and sets a location
 * before opening MyDiscountsActivity, so the rows and their nearby marker follow from that state.
 * The other test logs in as a fixed account and only reads what each tab lists.
 */
package com.fenvemex.yhj.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;
import com.fenvemex.yhj.ui.my.MyDiscountsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class CouponTest extends MyAreaTest {

    @Test
    public void usableCouponsPageShowTheirRulesAndOpenTheirCode() {
        newUser();
        // The number returned when claiming coupon 401 is what the code screen must show later.
        String number = NetServices.getApi().receiveCoupons(Collections.singletonMap("id", 401)).blockingFirst().getNumber();
        NetServices.getApi().receiveCoupons(Collections.singletonMap("id", 405)).blockingFirst();
        // A fixed location is set before opening, so the nearby marker can be shown for one coupon
        // and hidden for the other.
        MyApplication.setLatitude("23.029");
        MyApplication.setLongitude("113.77");
        MyDiscountsActivity d = open(MyDiscountsActivity.class);
        RecyclerView list = d.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row order is not assumed: the row with the near coupon's shop name is taken as near, the
        // other as far.
        int near = texts(list.getChildAt(0)).contains("海底捞") ? 0 : 1;
        View row = list.getChildAt(near), far = list.getChildAt(1 - near);
        assertTrue(texts(row).contains("满100可用"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_neary_use).getVisibility());
        // The far row's marker must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, far.findViewById(R.id.tv_neary_use).getVisibility());

        tap(row, R.id.iv_why);
        // The rules icon opens a dialog showing the coupon's usage text, and its close button must
        // dismiss it.
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("到店出示券码，每桌限用一张", ((TextView) why.findViewById(R.id.tv_desc)).getText().toString());
        why.findViewById(R.id.iv_close).performClick();
        assertFalse(why.isShowing());
        tap(row, R.id.ll_item);
        ConponCodeActivity code = open(ConponCodeActivity.class, started(d, ConponCodeActivity.class));
        assertEquals(number, text(code, R.id.tv_code));
        assertTrue(texts(code.getWindow().getDecorView()).contains("海底捞"));

        // The next page is empty: the rows stay; a refresh reloads them once.
        View refresh = d.findViewById(R.id.smartRefreshLayout);
        // First a load-more drag (false), then a refresh drag (true). Each time the loading dialog
        // must close and the count stay 2, so an empty next page neither clears nor duplicates
        // rows.
        for (boolean down : new boolean[]{false, true}) {
            drag(refresh, down);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            assertEquals(2, list.getAdapter().getItemCount());
        }

        // A row bound again to a coupon with no minimum spend shows none.
        NetServices.getApi().receiveCoupons(Collections.singletonMap("id", 404)).blockingFirst();
        drag(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The holder showing the minimum-spend text is rebound to the position of a coupon without
        // one, so stale text left by the earlier binding would fail the check.
        RecyclerView.ViewHolder threshold = null;
        int plain = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains("满100可用")) threshold = list.getChildViewHolder(child);
            if (texts(child).contains("星巴克")) plain = list.getChildAdapterPosition(child);
        }
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(threshold, plain);
        assertFalse(texts(threshold.itemView).contains("满100可用"));
    }

    @Test
    public void usedAndExpiredTabsListTheirOwnCoupons() {
        // Logs in as a fixed account instead of a new one, because these tabs need coupons that
        // are already used or expired.
        login("13800000000", "123456");
        MyDiscountsActivity d = open(MyDiscountsActivity.class);
        RecyclerView usable = d.findViewById(R.id.rv_list);
        waitFor(() -> usable.getAdapter().getItemCount() > 0);
        assertTrue(texts(usable).contains("优衣库"));
        // Each tab has its own RecyclerView id. Choosing used selects its button, and moving on to
        // expired clears that selection.
        tap(d, R.id.btn_used);
        RecyclerView used = d.findViewById(R.id.already_recyclerView);
        waitFor(() -> used.getAdapter().getItemCount() > 0);
        assertTrue(texts(used).contains("喜茶"));
        assertTrue(d.findViewById(R.id.btn_used).isSelected());
        tap(d, R.id.btn_expired);
        RecyclerView expired = d.findViewById(R.id.recyclerView);
        waitFor(() -> expired.getAdapter().getItemCount() > 0);
        assertTrue(texts(expired).contains("星巴克"));
        assertFalse(texts(expired).contains("喜茶"));
        assertFalse(d.findViewById(R.id.btn_used).isSelected());
    }
}
