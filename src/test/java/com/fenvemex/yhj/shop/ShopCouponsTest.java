package com.fenvemex.yhj.shop;

import static com.fenvemex.yhj.shop.ShopDetailsTest.details;
import static com.fenvemex.yhj.shop.ShopDetailsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.my.ConponCodeActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

public class ShopCouponsTest extends AppTest {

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
        d.findViewById(R.id.ll_shop_coupons).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(10000, login.intent.getIntExtra("type", 0));
        newUser();
        shadowOf(d).receiveResult(login.intent, 120, null);

        RecyclerView rows = open(d);
        waitFor(() -> texts(rows).equals("¥20.0\n满100减20\n满100可用\n立即领取\n¥10.0\n无门槛10元券\n满0可用\n已抢光\n"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recevice_free).performClick();
        waitFor(() -> texts(rows).startsWith("¥20.0\n满100减20\n满100可用\n去查看\n"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(texts(open(d)).startsWith("¥20.0\n满100减20\n满100可用\n去查看\n"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_receive_to).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent code = shadowOf(d).getNextStartedActivity();
        assertEquals(ConponCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("满100减20", code.getStringExtra("name"));
        assertTrue(code.getStringExtra("code").matches("\\d{12}"));
        assertTrue(code.getStringExtra("time").matches("\\d{4}-\\d\\d-\\d\\d"));
    }
}
