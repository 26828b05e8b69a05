/*
 * Checks that the service line of goods 301's detail screen opens a popup of guarantees, whose
 * "all" link starts the full guarantee page, and that this page lists the same items and closes on
 * back.
 */
package com.fenvemex.yhj.shop;

import static com.fenvemex.yhj.shop.ShopDetailsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.shop.activity.GoodDetailsServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ServiceListTest extends AppTest {

    @Test
    public void theServicePopupOpensTheFullGuaranteeList() {
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goodsId", 301)).setup().get();
        // The service line stays hidden until the goods details arrive, so the tap waits for it.
        waitFor(() -> g.findViewById(R.id.ll_service).getVisibility() == View.VISIBLE);
        tap(g, R.id.ll_service);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each guarantee shows as a name line followed by a detail line.
        assertTrue(texts(popup).contains("可预约\n提前一天电话预约\n免费停车\n凭小票停车3小时\n"));
        popup.findViewById(R.id.tv_service_all).performClick();
        Intent all = shadowOf(g).getNextStartedActivity();
        assertEquals(GoodDetailsServiceActivity.class.getName(), all.getComponent().getClassName());

        GoodDetailsServiceActivity s = Robolectric.buildActivity(GoodDetailsServiceActivity.class, all).setup().get();
        // The regex drops everything up to the first 服务保障, so only the page title and the list are
        // compared.
        assertEquals("服务保障\n可预约\n提前一天电话预约\n免费停车\n凭小票停车3小时\n", texts(s.getWindow().getDecorView()).replaceAll("(?s)^.*?服务保障", "服务保障"));
        s.findViewById(R.id.iv_back).performClick();
        assertTrue(s.isFinishing());
    }
}
