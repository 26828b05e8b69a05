/*
 * Drives the in-app web page screen under Robolectric and checks the title and address that each
 * entry point and each numeric id produce, along with the progress bar and the back button. The
 * helpers first assert that an intent targets that screen, then build it fully set up. They read
 * its title, and through the web view's shadow they read the address it last loaded. The first
 * test reaches the screen from the login link and from the links in the start-up dialog. The
 * second opens it directly by id.
 */
package com.fenvemex.yhj.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.SplashActivity;
import com.fenvemex.yhj.ui.WebViewActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WebViewTest extends AppTest {
    /**
     * The user agreement address. The login screen's agreement link must load it, and so must the
     * first link in the start-up dialog.
     */
    private static final String USER = "https://h5.vendor.example/page/agreement/user-agreement.html";

    /**
     * The class name is asserted first, so a wrong navigation fails here and not later as a
     * confusing title mismatch.
     */
    private static WebViewActivity page(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Builds the screen with only the id extra. The tests pass ids 0 to 10 through this path.
     */
    private static WebViewActivity page(int id) {
        return page(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("id", id));
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Null means the page never called loadUrl. The id 0 case relies on this.
     */
    private static String url(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_article)).getLastLoadedUrl();
    }

    @Test
    public void agreementsOpenFromTheLoginScreenAndTheAgreementDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity user = page(shadowOf(login).getNextStartedActivity());
        assertEquals("用户协议", title(user));
        assertEquals(USER, url(user));
        WebView web = user.findViewById(R.id.wv_article);
        View progress = user.findViewById(R.id.pb_article);
        // The chrome client is called directly rather than loading a real page. At 40 the bar
        // stays visible; at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        user.findViewById(R.id.iv_back).performClick();
        assertTrue(user.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds of fake time, so the splash screen's delayed dialog
        // is showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are matched to this table by index, so the service agreement link must come before
        // the privacy policy link in the text.
        String[][] pages = {{"服务协议", USER}, {"隐私政策", "https://h5.vendor.example/page/agreement/private-agreement.html"}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            WebViewActivity agreement = page(shadowOf(splash).getNextStartedActivity());
            assertEquals(pages[i][0], title(agreement));
            assertEquals(pages[i][1], url(agreement));
        }
    }

    @Test
    public void eachIdOpensItsPage() {
        // The three arrays line up by index. Id 6 is skipped, and ids 3 and 8 share a title but
        // load different pages.
        String[] titles = {"关于我们", "代理运输协议", "收费标准", "常见问题", "超时等待说明", "货物托运服务协议", "收费标准", "分享订单"};
        String[] pages = {"about.html", "agency.html", "charge.html", "problems.html", "timeout.html", "xieyi.html", "chargeThat.html?type=1", "share_order.html?id=1"};
        int[] ids = {1, 2, 3, 4, 5, 7, 8, 9};
        for (int i = 0; i < ids.length; i++) {
            WebViewActivity page = page(ids[i]);
            assertEquals(titles[i], title(page));
            // For example, id 7 at index 5 must load the shared base address followed by
            // xieyi.html.
            assertEquals("https://h5.vendor.example/page/agreement/" + pages[i], url(page));
        }
        // Id 10 shows the service text it is given as a page of its own.
        WebViewActivity service = page(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("id", 10).putExtra("serviceContent", "<p>七天无理由退换</p>"));
        assertEquals("服务保障", title(service));
        // Id 10 loads inline HTML and not an address. The wrapped markup is therefore read from
        // the load-data call, and it must contain the given service text inside the body.
        String html = shadowOf((WebView) service.findViewById(R.id.wv_article)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<html>") && html.contains("<body><p>七天无理由退换</p></body>"));

        // Id 0 maps to no page: the title stays empty and nothing is loaded.
        WebViewActivity none = page(0);
        assertEquals("", title(none));
        assertNull(url(none));
    }
}
