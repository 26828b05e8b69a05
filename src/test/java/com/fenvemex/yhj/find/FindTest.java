/*
 * Exercises the find tab and its search screen against the local test server, whose seeded data
 * fixes the ids expected here. Each test builds an activity and taps or drags as a user would.
 * Answers arrive on io threads, so each test waits with waitFor until an adapter holds the
 * expected rows. outage stops the server around a step and restarts it on the same port,
 * reassigning the shared static server field that later tests also use. ids reads row ids through
 * the adapter, so it counts rows that are not laid out.
 */
package com.fenvemex.yhj.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.find.activity.FindSearchActivity;
import com.fenvemex.yhj.ui.home.activity.BusinessSpecialActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

public class FindTest extends AppTest {

    /** The feed page of tab i of the find tab. */
    private static View page(Fragment find, int i) {
        ViewPager pager = find.getView().findViewById(R.id.viewPager_id);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object o = adapter.getItem(i);
            // Feed rows are waterfall data beans and search rows are search list beans; any other
            // item type fails the cast.
            ids.add(o instanceof FindWaterFallBean.ArticlesBean.DataBean ? ((FindWaterFallBean.ArticlesBean.DataBean) o).getId()
                    : ((FindSearchModel.ListBean) o).getId());
        }
        return ids;
    }

    /**
     * Both ends are inclusive, so range(1, 10) is the ten ids 1 to 10.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) ids.add(i);
        return ids;
    }

    /** Runs the step while the server is down, then brings it back on the same port. */
    private static void outage(Runnable step) {
        // The port is read before stopping because the restart must reuse it; yhj.base_url was
        // fixed at class start and still points there.
        int port = server.port();
        server.stop();
        try {
            step.run();
        } finally {
            server = StandInServer.start(port);
        }
    }

    /** A tap, then the main looper runs (the click bindings ignore a second tap until it has). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end or its top, where a drag loads more or refreshes. */
    private static void scroll(RecyclerView list, boolean end) {
        // 1 << 20 is 1048576 pixels, far past any list here, so one call reaches the end; the wait
        // then runs the looper until the list can scroll no further that way.
        list.scrollBy(0, end ? 1 << 20 : -(1 << 20));
        waitFor(() -> !list.canScrollVertically(end ? 1 : -1));
    }

    private static String admire(RecyclerView list, int position) {
        // The holder exists only for a laid-out row; for a position off screen,
        // findViewHolderForAdapterPosition returns null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_find_admire)).getText().toString();
    }

    @Test
    public void findTabShowsTheScenesAndPagesTheCitysArticles() {
        // Registers and logs in a fresh account, so the session is set before MainActivity is
        // built.
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_cart));
        Fragment find = main.getSupportFragmentManager().findFragmentByTag("find");
        TabLayout tabs = find.getView().findViewById(R.id.tabLayout_id);
        // The five scene tabs come from the server, so their count is awaited before the names are
        // read.
        waitFor(() -> tabs.getTabCount() == 5);
        String[] names = {"全部", "探店", "美食", "穿搭", "数码"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());

        // "All" lists the home city's (东莞, 20 articles) newest first, ten a page.
        View all = page(find, 0);
        // Page one of the default feed holds ids 1 to 10.
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(range(1, 10), ids(list));
        scroll(list, true);
        // A drag with down false, made while the list is at its end, loads page two.
        drag(all.findViewById(R.id.srl), false);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(range(1, 20), ids(list));
        // There is no page three. This drag adds nothing, so the wait is for the list to spring
        // back to translation 0, and the count stays at 20.
        scroll(list, true);
        assertTrue(texts(list).contains("东莞周边一日游"));
        drag(all.findViewById(R.id.srl), false);
        waitFor(() -> list.getTranslationY() == 0);
        assertEquals(20, list.getAdapter().getItemCount());
        scroll(list, false);
        // A refresh from the top replaces the rows with page one, so the count drops back to 10.
        drag(all.findViewById(R.id.srl), true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // A card opens its article; liking it there moves the card's count.
        String before = admire(list, 0);
        // The card count is read first so the like can be checked relative to it; for example, 5
        // must become 6.
        clickItem(list, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessSpecialActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("docId", 0));
        BusinessSpecialActivity article = Robolectric.buildActivity(BusinessSpecialActivity.class, open).setup().get();
        waitFor(() -> ((TextView) article.findViewById(R.id.tv_business_title)).getText().length() > 0);
        tap(article.findViewById(R.id.ll_details_like));
        // The like is made in the article activity, yet card 0 in the still-open feed must show
        // the new count.
        waitFor(() -> admire(list, 0).equals(String.valueOf(Integer.parseInt(before) + 1)));

        // A scene tab lists only that scene.
        tabs.getTabAt(4).select();
        // Tab 4 lists only its own scene, so ids 4, 8, 12 and 17 out of the twenty.
        RecyclerView digital = page(find, 4).findViewById(R.id.recyclerView);
        waitFor(() -> digital.getAdapter().getItemCount() > 0);
        assertEquals(List.of(4, 8, 12, 17), ids(digital));

        // Another city chosen on the home tab reloads the feeds.
        MyApplication.setCityId(440100);
        // The city is stored first and the broadcast then makes the open feeds reload. City 440100
        // has ids 21 and 22, and only 21 falls in tab 4.
        main.sendBroadcast(new Intent("com.fenvemex.yhj.home.city.select"));
        waitFor(() -> ids(digital).equals(List.of(21)));
        tabs.getTabAt(0).select();
        waitFor(() -> ids(list).equals(List.of(21, 22)));

        // The search field opens FindSearchActivity, and the collect entry opens CollectActivity
        // with type 1.
        tap(find.getView().findViewById(R.id.tv_search));
        assertEquals(FindSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(find.getView().findViewById(R.id.ll_soucang));
        Intent collect = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(1, collect.getIntExtra("type", 0));
    }

    @Test
    public void aFailedFeedRequestStopsTheSpinner() {
        // Sets the city directly without logging in; scene tab 1 of this city has six articles.
        MyApplication.setCityId(441900);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_cart));
        Fragment find = main.getSupportFragmentManager().findFragmentByTag("find");
        TabLayout tabs = find.getView().findViewById(R.id.tabLayout_id);
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        View scene = page(find, 1);
        RecyclerView list = scene.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // With the server down, a pull to refresh must end with the network toast and the list
        // back at rest, and the six rows must stay.
        outage(() -> {
            drag(scene.findViewById(R.id.srl), true);
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, list.getTranslationY(), 0);
        });
        assertEquals(6, list.getAdapter().getItemCount());

        // A failed load more asks for the same page again next time.
        tabs.getTabAt(0).select();
        // Pages are reached by position after selecting their tab.
        View all = page(find, 0);
        RecyclerView articles = all.findViewById(R.id.recyclerView);
        waitFor(() -> articles.getAdapter().getItemCount() == 10);
        scroll(articles, true);
        // After the failed load more and the restart, one drag must yield ids 1 to 20 in order,
        // showing that page two was fetched and not skipped.
        outage(() -> {
            drag(all.findViewById(R.id.srl), false);
            waitFor(() -> articles.getTranslationY() == 0);
        });
        drag(all.findViewById(R.id.srl), false);
        waitFor(() -> articles.getAdapter().getItemCount() == 20);
        assertEquals(range(1, 20), ids(articles));
    }

    @Test
    public void aSceneTabRecreatedBySystemKeepsItsScene() {
        MyApplication.setCityId(441900);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get().findViewById(R.id.rb_cart));
        Fragment find = controller.get().getSupportFragmentManager().findFragmentByTag("find");
        TabLayout tabs = find.getView().findViewById(R.id.tabLayout_id);
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(4).select();
        waitFor(() -> ids(page(find, 4).findViewById(R.id.recyclerView)).equals(List.of(4, 8, 12, 17)));

        // recreate destroys and rebuilds the activity from saved state. The fragment is looked up
        // again because the old reference belongs to the destroyed activity.
        controller.recreate();
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("find");
        ViewPager pager = restored.getView().findViewById(R.id.viewPager_id);
        // The restored pager gets its adapter only once the tabs have loaded again, so both the
        // adapter and its five pages are awaited.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        // The restored page 4 must still filter to its scene and list the same four ids.
        waitFor(() -> ids(page(restored, 4).findViewById(R.id.recyclerView)).equals(List.of(4, 8, 12, 17)));
    }

    @Test
    public void searchFindsArticlesPagesAndStartsEachQueryAtPageOne() {
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class).setup().get();
        EditText word = search.findViewById(R.id.tv_search_word);
        RecyclerView list = search.findViewById(R.id.rv_home_search);
        View refresh = search.findViewById(R.id.srl_search);
        // Searching with an empty field only shows a toast.
        tap(search.findViewById(R.id.tv_home_search));
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());

        // Every article but one ends its description with "。": 20 on page 1, 3 more on page 2.
        word.setText("。");
        // The delete icon appears as soon as the field holds text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_delete).getVisibility());
        tap(search.findViewById(R.id.tv_home_search));
        // Search pages hold 20 rows, while feed pages hold 10.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        List<Integer> first = ids(list);
        scroll(list, true);
        // The first load more fails while the server is down.
        outage(() -> {
            drag(refresh, false);
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> list.getTranslationY() == 0);
        });
        // Clears the recorded toasts so the failure message does not linger into the retry.
        ShadowToast.reset();
        drag(refresh, false);
        // 23 is the 20 rows of page one plus the 3 of page two; page one stays first and in order,
        // and id 13 is the one without the full stop.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals(first, ids(list).subList(0, 20));
        assertFalse(ids(list).contains(13));

        // Each new query starts from page one, even after two pages of the previous search, so
        // this one yields only id 3.
        word.setText("咖啡");
        tap(search.findViewById(R.id.tv_home_search));
        waitFor(() -> ids(list).equals(List.of(3)));
        clickItem(list, 0);
        assertEquals(3, shadowOf(search).getNextStartedActivity().getIntExtra("docId", 0));

        word.setText("没有这篇");
        tap(search.findViewById(R.id.tv_home_search));
        // A query with no hits shows the no-data view and hides the refresh layout; the next hit
        // shows the layout again.
        waitFor(() -> search.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refresh.getVisibility());

        word.setText("咖啡");
        tap(search.findViewById(R.id.tv_home_search));
        waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        // A failed refresh of the current results still brings the list back to rest.
        outage(() -> {
            drag(refresh, true);
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, list.getTranslationY(), 0);
        });
        tap(search.findViewById(R.id.tv_search_delete));
        assertEquals("", word.getText().toString());
    }
}
