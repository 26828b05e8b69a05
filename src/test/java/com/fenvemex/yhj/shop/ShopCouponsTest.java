/*
 * Tests the shop coupon popup on the detail and info screens. It covers claiming after a login
 * started from the coupon line, a claimed row turning into a link to the coupon code, and claim
 * answers that arrive after the popup was closed and opened again. The screen's coupon list is
 * read through reflection from its cousPansDatas field, so a test can tell when a reload has
 * replaced it. Closing the popup must bring the window's alpha back to 1.
 */
package com.fenvemex.yhj.shop;

import static com.fenvemex.yhj.shop.ShopDetailsTest.details;
import static com.fenvemex.yhj.shop.ShopDetailsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopNextDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

public class ShopCouponsTest extends AppTest {

    /**
     * Taps the coupon line, checks the latest popup is showing, and idles so its rows are bound
     * before the list inside it is returned.
     */
    static RecyclerView open(ShopDetailsActivity d) {
        tap(d, R.id.ll_shop_coupons);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView().findViewById(R.id.rv_coupons);
    }

    @Test
    public void claimAfterLoginThenViewTheCode() {
        ShopDetailsActivity d = details(101, 201);
        // The claim waits for the coupons' reload after login, whose answer would replace the claimed row.
        List<?> coupons = ReflectionHelpers.getField(d, "cousPansDatas");
        waitFor(() -> !coupons.isEmpty());
        // The first element is kept by reference, so the wait below ends only when the reload
        // after login has put a new object in its place.
        Object beforeLogin = coupons.get(0);
        d.findViewById(R.id.ll_shop_coupons).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The coupon line asks LoginActivity for a result with type 10000. The test then logs in a
        // new user and answers with result code 120, after which the screen reloads its coupons.
        assertEquals(10000, login.intent.getIntExtra("type", 0));
        newUser();
        shadowOf(d).receiveResult(login.intent, 120, null);
        waitFor(() -> coupons.get(0) != beforeLogin);

        RecyclerView rows = open(d);
        // There are two coupons: the first can be claimed, and the second shows 已抢光 and can't be.
        waitFor(() -> texts(rows).equals("¥20.0\n满100减20\n满100可用\n立即领取\n¥10.0\n无门槛10元券\n满0可用\n已抢光\n"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recevice_free).performClick();
        // A claim turns the first row's action into 去查看, and closing and reopening the popup must
        // keep that state.
        waitFor(() -> texts(rows).startsWith("¥20.0\n满100减20\n满100可用\n去查看\n"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(texts(open(d)).startsWith("¥20.0\n满100减20\n满100可用\n去查看\n"));

        // The row's view button starts the code screen with the coupon's name, a 12-digit code and
        // a yyyy-MM-dd date.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_receive_to).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent code = shadowOf(d).getNextStartedActivity();
        assertEquals(ConponCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("满100减20", code.getStringExtra("name"));
        assertTrue(code.getStringExtra("code").matches("\\d{12}"));
        assertTrue(code.getStringExtra("time").matches("\\d{4}-\\d\\d-\\d\\d"));
    }

    /** The info page loads coupons before login; logging in from its coupon line reloads them for the user. */
    @Test
    public void infoPageLogsInForCouponsAndReloadsThem() {
        LoginModle user = newUser();
        Map<String, Object> claim = new HashMap<>();
        claim.put("id", 411);
        NetServices.getApi().coupansReceive(claim).blockingFirst();
        // Coupon 411 is claimed through the API while logged in. The stored user is then cleared,
        // so the screens load as a guest and only the reload after login can show the claim.
        MyApplication.cleanInfo();
        ShopDetailsActivity d = details(110, 210);
        ShopNextDetailsActivity n = Robolectric.buildActivity(ShopNextDetailsActivity.class, tap(d, R.id.ll_shop_details_info)).setup().get();
        n.findViewById(R.id.ll_shop_coupons).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(n).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The info page asks for the login with request code 110.
        assertEquals(110, login.requestCode);
        login(user.getMobile(), "123456");
        shadowOf(n).receiveResult(login.intent, 120, null);
        // The reload may land after the popup has opened; a user who opens it again sees the new state.
        waitFor(() -> {
            // Each pass either finds a popup already showing 去查看, or dismisses the stale one and
            // taps the line again for the next check.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && texts(popup.getContentView()).contains("去查看")) return true;
            if (popup != null) popup.dismiss();
            n.findViewById(R.id.ll_shop_coupons).performClick();
            return false;
        });
        // Only the 饮品立减5元 coupon is listed, and it shows as claimed.
        assertEquals("¥5.0\n饮品立减5元\n满0可用\n去查看\n", texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_coupons)));
        // A tap on the coupon line while the popup shows closes it and undims the screen.
        n.findViewById(R.id.ll_shop_coupons).performClick();
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1f, n.getWindow().getAttributes().alpha, 0f);
    }

    /** A claim whose answer lands after the popup was closed and opened again marks its own row only. */
    @Test
    public void claimAnsweredAfterThePopupReopenedMarksItsOwnRow() {
        newUser();
        ShopDetailsActivity d = details(101, 201);
        List<?> coupons = ReflectionHelpers.getField(d, "cousPansDatas");
        waitFor(() -> !coupons.isEmpty());
        RecyclerView rows = open(d);
        waitFor(() -> texts(rows).contains("立即领取"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recevice_free).performClick();
        // The answer waits on the main looper while the user closes the popup and opens it again.
        long end = System.currentTimeMillis() + 10_000;
        // This spins until the claim's answer is queued on the main looper, but never idles it, so
        // the answer is still pending while the popup closes and opens again.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.yield();
        }
        // tv_close is inside the popup's own view tree, reached through the rows' root view.
        rows.getRootView().findViewById(R.id.tv_close).performClick();
        assertEquals(1f, d.getWindow().getAttributes().alpha, 0f);
        d.findViewById(R.id.ll_shop_coupons).performClick();
        // Only the claimed 满100减20 row shows 去查看; the other row keeps 已抢光.
        waitFor(() -> texts(rows).equals("¥20.0\n满100减20\n满100可用\n去查看\n¥10.0\n无门槛10元券\n满0可用\n已抢光\n"));
        // A second tap on the coupon line closes the popup and undims the screen.
        tap(d, R.id.ll_shop_coupons);
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1f, d.getWindow().getAttributes().alpha, 0f);
    }
}
