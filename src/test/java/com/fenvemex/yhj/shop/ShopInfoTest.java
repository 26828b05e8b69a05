/*
 * Opens the info page from shop 101's detail screen and checks its text, album, tags, licence,
 * sharing and following, then searches goods within the shop and opens a result. The info page and
 * the search screen are each built from the very intent the previous screen's tap started. A
 * follow or unfollow made on the info page must show on a new detail screen.
 */
package com.fenvemex.yhj.shop;

import static com.fenvemex.yhj.shop.ShopDetailsTest.details;
import static com.fenvemex.yhj.shop.ShopDetailsTest.tap;
import static com.fenvemex.yhj.shop.ShopDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.GoodsDetailActivity;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsSearchActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopNextDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopInfoTest extends AppTest {

    @Test
    public void infoAlbumLicenceTagsFollowShareAndInShopSearch() {
        ShopDetailsActivity d = details(101, 201);
        ShopNextDetailsActivity n = Robolectric.buildActivity(ShopNextDetailsActivity.class, tap(d, R.id.ll_shop_details_info)).setup().get();
        // Six fields are joined with spaces. The offer text itself starts with " | ", which puts
        // two spaces before the first offer.
        assertEquals("海底捞(东城万达店) 4.5分 服务:4.8 商品:4.3 环境:4.3 周一至周日 10:00-次日02:00 东莞市东城区东纵大道万达广场3楼  | 满100减20 | 无门槛10元券",
                String.join(" ", text(n, R.id.tv_store_name), text(n, R.id.tv_shop_details_total_score), text(n, R.id.tv_shop_details_score),
                        text(n, R.id.shop_details_business_time), text(n, R.id.tv_shop_details_address), text(n, R.id.tv_shop_active)));
        RecyclerView album = n.findViewById(R.id.rv_shop_img);
        assertEquals("免费停车\n可预约\nWiFi\n", texts(n.findViewById(R.id.rv_shop_tag)));
        // The album's second photo opens the viewer on both album images at position 1.
        clickItem(album, 1);
        Intent photo = shadowOf(n).getNextStartedActivity();
        assertEquals(2, photo.getStringArrayListExtra("images").size());
        assertEquals(1, photo.getIntExtra("position", -1));
        // The licence link opens the viewer at position 0 on a list whose first image ends in
        // img/e.png. The header licence icon on the detail screen must give the same list.
        Intent licence = tap(n, R.id.tv_business);
        assertTrue(licence.getStringArrayListExtra("images").get(0).endsWith("img/e.png"));
        assertEquals(0, licence.getIntExtra("position", -1));
        Intent headerLicence = tap(d, R.id.iv_business_license);
        assertEquals(licence.getStringArrayListExtra("images"), headerLicence.getStringArrayListExtra("images"));
        assertEquals(0, headerLicence.getIntExtra("position", -1));

        Intent share = tap(n, R.id.iv_share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(101, share.getIntExtra("id", 0));
        assertEquals("300", share.getStringExtra("shareTag"));

        newUser();
        tap(n, R.id.tv_soucang);
        waitFor(() -> text(n, R.id.tv_soucang).equals("已关注"));
        tap(n, R.id.tv_soucang);
        waitFor(() -> text(n, R.id.tv_soucang).equals("关注"));
        // A new detail screen for shop 101 reads 关注, so the unfollow made on the info page was
        // stored.
        assertEquals("关注", text(details(101, 201), R.id.tv_soucang));

        Intent search = tap(n, R.id.iv_title_search);
        assertEquals(201, search.getIntExtra("businessId", 0));
        // The search screen is built from the intent the info page's search started, which carries
        // business id 201.
        ShopDetailsSearchActivity s = Robolectric.buildActivity(ShopDetailsSearchActivity.class, search).setup().get();
        ((EditText) s.findViewById(R.id.tv_search_word)).setText("锅");
        s.findViewById(R.id.tv_home_search).performClick();
        RecyclerView goods = s.findViewById(R.id.rv_goods_search);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // 锅 matches one goods: its row leads with name and price, and its design count reads
        // 2款设计可选. Tapping it opens goods 302.
        assertTrue(texts(goods).startsWith("番茄锅底\n￥38\n"));
        assertEquals("2款设计可选", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_design_an_optional)).getText().toString());
        clickItem(goods, 0);
        Intent item = shadowOf(s).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(302, item.getIntExtra("goodsId", 0));
    }
}
