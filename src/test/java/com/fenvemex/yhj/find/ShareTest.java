/*
 * Checks the share sheet activity. For each kind tag and platform button, the sheet must start a
 * chooser wrapping an ACTION_SEND text intent, show a result toast and finish. Robolectric's
 * package manager knows no app for text/plain until installShareApp registers one, which is how
 * the first test reaches the failure path. share taps a button, idles the looper and unwraps the
 * chooser's EXTRA_INTENT. card builds the sheet's input intent with the id and kind extras, adding
 * title and image only when given.
 */
package com.fenvemex.yhj.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.ShareActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTest {
    /**
     * Every shared text contains this page: web-card platforms send the title and this page, and
     * R.id.wechat adds a path line after it.
     */
    private static final String PAGE = "https://h5.share-site.example/page/share/share.html";

    /** An app that takes shared text, so the share sheet has somewhere to go. */
    private static void installShareApp() {
        // The package and class need not exist; registering the component and its filter is enough
        // to make it resolve ACTION_SEND with text/plain.
        ComponentName app = new ComponentName("com.example.chat", "com.example.chat.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The checked exception is turned into a test failure.
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static ShareActivity sheet(Intent intent) {
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /** Taps a platform and returns what went to the share sheet (null when nothing did). */
    private static Intent share(ShareActivity sheet, int platform) {
        sheet.findViewById(platform).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        // Returns null when the tap started nothing, as happens before any share app is installed.
        if (chooser == null) return null;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent card(String title, int id, String image, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("id", id).putExtra("shareTag", kind);
        // Leaving these extras out makes the sheet fall back to the app's name and logo.
        if (title != null) intent.putExtra("title", title);
        if (image != null) intent.putExtra("imageUrl", image);
        return intent;
    }

    @Test
    public void anArticleIsSharedToWeChatAsAMiniProgramCard() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BusinessSpecialActivity.class).putExtra("docId", 1);
        BusinessSpecialActivity article = Robolectric.buildActivity(BusinessSpecialActivity.class, open).setup().get();
        waitFor(() -> ((TextView) article.findViewById(R.id.tv_business_title)).getText().length() > 0);
        article.findViewById(R.id.ll_details_share).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", -1));
        // Kind tag 100 marks an article; the tests below use 200 for goods and 300 for a shop.
        assertEquals("100", intent.getStringExtra("shareTag"));

        ShareActivity sheet = sheet(intent);
        // Before installShareApp nothing can take the text, so there is no chooser, a failure
        // toast shows, and the sheet stays open for another try.
        assertNull(share(sheet, R.id.wechat));
        assertEquals("微信分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());

        installShareApp();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = share(sheet, R.id.wechat);
        assertEquals("东城万达必吃火锅清单", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the title, then the share page, then the article path with its id, one per
        // line.
        assertEquals("东城万达必吃火锅清单\n" + PAGE + "\npages/index/businessTopic?id=1", send.getStringExtra(Intent.EXTRA_TEXT));
        // The image URL the article passed becomes the stream extra.
        assertEquals(Uri.parse(intent.getStringExtra("imageUrl")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(intent.getStringExtra("imageUrl").endsWith("/img/a.png"));
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void eachKindAndPlatformGetsItsCardAndToast() {
        installShareApp();
        // Each kind maps to its own path with the card's id: 100 to businessTopic, 200 to
        // goodsDetail and 300 to shopIndex.
        String[] paths = {"pages/index/businessTopic?id=7", "pages/goods/goodsDetail?id=301", "pages/shops/shopIndex?id=101"};
        Intent[] cards = {card("文章", 7, null, "100"), card("商品", 301, null, "200"), card("商铺", 101, null, "300")};
        for (int i = 0; i < cards.length; i++) {
            Intent send = share(sheet(cards[i]), R.id.wechat);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + paths[i]));
        }
        // The other platforms get the share page as a web card; without a title or an image the
        // card carries the app's name and logo.
        int[] platforms = {R.id.wechatMoments, R.id.qq, R.id.qqSpace};
        String[] labels = {"朋友圈", "QQ", "QQ空间"};
        for (int i = 0; i < platforms.length; i++) {
            // Each platform gets a fresh sheet because a successful share finishes the sheet.
            ShareActivity sheet = sheet(card(null, 301, null, "200"));
            Intent send = share(sheet, platforms[i]);
            // With no title, the text starts with the app's name, 导购, followed by the page alone
            // with no path line.
            assertEquals("导购\n" + PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.parse("android.resource://com.fenvemex.yhj/" + R.mipmap.logo_and_text_piv), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(labels[i] + "分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isFinishing());
        }
        ShareActivity sheet = sheet(card("商铺", 101, "http://127.0.0.1/img/b.png", "300"));
        // Cancel finishes the sheet without starting anything, even for a card that has a title
        // and an image.
        sheet.findViewById(R.id.cancle).performClick();
        assertTrue(sheet.isFinishing());
        assertNull(shadowOf(sheet).getNextStartedActivity());
    }
}
