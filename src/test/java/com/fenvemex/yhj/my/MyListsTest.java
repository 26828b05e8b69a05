/*
 * Drives the follow list, feedback, feedback history, contact and footprint screens of the "my"
 * area under Robolectric, each test starting from a user that newUser() creates. Setup goes
 * through the same API the screens use, such as following shops or logging in. The screens are
 * then opened with open(), driven with tap() and type(), and checked against their text and the
 * intents they start. The looper is idled, or waitFor polls, wherever a view depends on an answer
 * that arrives later.
 */
package com.fenvemex.yhj.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.ui.my.ContactUsActivity;
import com.fenvemex.yhj.ui.my.FeedbackActivity;
import com.fenvemex.yhj.ui.my.FollowActivity;
import com.fenvemex.yhj.ui.my.HistroyFeedbackActivity;
import com.fenvemex.yhj.ui.my.SignInActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class MyListsTest extends MyAreaTest {

    @Test
    public void followedShopsShowTheirDistanceOpenAndAreUnfollowed() {
        newUser();
        // Following business shops 201 and 204 gives two rows: the 海底捞 row opens shop 101, and the
        // other row is the one a broadcast for shop 104 removes at the end.
        for (int bid : new int[]{201, 204}) {
            NetServices.getApi().attentionStore(Collections.<String, Object>singletonMap("business_shop_id", bid)).blockingFirst();
        }
        // The list measures distance from this point, which sits on the 海底捞 shop, so that row
        // shows 0m and the other row shows about 17 km.
        MyApplication.setLatitude("23.029");
        MyApplication.setLongitude("113.77");
        FollowActivity f = open(FollowActivity.class);
        ListView list = f.findViewById(R.id.lv_follow);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Idling after the count is reached lets the ListView lay out its rows, so getChildAt
        // below finds them.
        shadowOf(Looper.getMainLooper()).idle();
        // The order of the two rows isn't fixed, so the 海底捞 row is picked by its text.
        View near = list.getChildAt(texts(list.getChildAt(0)).contains("海底捞") ? 0 : 1);
        assertTrue(texts(near).contains("0m"));
        assertTrue(texts(list).contains("17."));
        shadowOf(list).performItemClick(list.indexOfChild(near));
        assertEquals(101, started(f, ShopDetailsActivity.class).getIntExtra("shopId", 0));

        // tv_right is tapped before a row's checkbox; ticking one box makes the delete button read
        // 取消关注(1).
        tap(f, R.id.tv_right);
        tap(near, R.id.checkbox_follow);
        assertEquals("取消关注(1)", text(f, R.id.btn_delete));
        tap(f, R.id.btn_delete);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(list).contains("数码港"));
        // The API's own follow list (page 1, size 15) confirms the unfollow reached the server and
        // not only the adapter.
        assertEquals(1, NetServices.getApi().onFollow(1, 15, "113.77", "23.029").blockingFirst().getList().size());
        // Unfollowed on the shop page.
        f.sendBroadcast(new Intent("com.fenvemex.yhj.cancel.shop.focus").putExtra("shopId", 104));
        // After the broadcast for shop 104 the last row goes and the empty layout shows.
        waitFor(() -> f.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackWithPicturesShowsInTheHistoryWithTheReplyAndContactUsShowsTheService() throws Exception {
        newUser();
        FeedbackActivity f = open(FeedbackActivity.class);
        // An empty submit only toasts input_feedback and leaves the screen open.
        tap(f, R.id.tv_submit);
        assertEquals(f.getString(R.string.input_feedback), toast());
        File png = new File(f.getCacheDir(), "shot.png");
        Files.write(png.toPath(), Files.readAllBytes(new File("stubs/server/img/b.png").toPath()));
        // Each round taps the add button, expects a GET_CONTENT picker, and answers it with the
        // PNG URI. ll_images then holds the n pictures plus one more child, so it has 4 children
        // after the third pick.
        for (int i = 1; i <= 3; i++) {
            tap(f, R.id.iv_add_image);
            Intent pick = shadowOf(f).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            int n = i;
            waitFor(() -> ((android.view.ViewGroup) f.findViewById(R.id.ll_images)).getChildCount() == n + 1);
        }
        assertEquals(View.GONE, f.findViewById(R.id.iv_add_image).getVisibility());
        type(f, R.id.et_content, "地图找不到店");
        type(f, R.id.et_contact, "qq 10000");
        tap(f, R.id.tv_submit);
        // The screen finishes only once the submit is answered, so this wait puts the toast check
        // after it.
        waitFor(f::isFinishing);
        assertEquals(f.getString(R.string.feedback_success), toast());

        HistroyFeedbackActivity h = open(HistroyFeedbackActivity.class);
        RecyclerView list = h.findViewById(R.id.rv_list);
        // The new user has only the feedback just sent, so the history shows one row with its
        // three pictures.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("地图找不到店"));
        RecyclerView images = list.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(3, images.getAdapter().getItemCount());
        // Scrolling creates the third picture's holder before it is tapped; the viewer must open
        // at position 2.
        images.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(images.findViewHolderForAdapterPosition(2).itemView, R.id.iv_feedback_pic);
        assertEquals(2, started(h, ViewPagerActivity.class).getIntExtra("position", -1));

        // The 13800000000 account has feedback with a reply on record, and its history must show
        // the reply text.
        login("13800000000", "123456");
        HistroyFeedbackActivity demo = open(HistroyFeedbackActivity.class);
        RecyclerView replies = demo.findViewById(R.id.rv_list);
        waitFor(() -> replies.getAdapter().getItemCount() > 0);
        assertTrue(texts(replies).contains("感谢反馈，我们正在接入更多城市。"));

        ContactUsActivity c = open(ContactUsActivity.class);
        waitFor(() -> "400-800-1234".equals(text(c, R.id.tv_phone)));
        assertEquals("周一至周日 09:00-18:00", text(c, R.id.tv_work_time));
    }

    @Test
    public void footprintsShowInTheMyTabAndSignInOpensAndCloses() {
        newUser();
        MainActivity main = open(MainActivity.class);
        // rb_user shows the my tab. Clearing the started activities drops anything MainActivity
        // started on open, so started() below finds the sign-in screen.
        tap(main, R.id.rb_user);
        shadowOf(main).clearNextStartedActivities();
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        ViewPager pager = my.findViewById(R.id.vp_footprint);
        assertEquals("浏览过的店铺", pager.getAdapter().getPageTitle(0));
        RecyclerView shops = pager.findViewById(R.id.rv_list);
        waitFor(() -> shops.getAdapter().getItemCount() > 0);
        tap(my, R.id.tv_sign_in);
        SignInActivity s = open(SignInActivity.class, started(main, SignInActivity.class));
        RecyclerView list = s.findViewById(R.id.rv_list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        tap(s, R.id.iv_back);
        assertTrue(s.isFinishing());
    }
}
