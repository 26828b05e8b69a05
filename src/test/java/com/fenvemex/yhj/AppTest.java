package com.fenvemex.yhj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.LoginModle;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's screen tests: one stand-in server on a free loopback port for the whole run,
 * which the app reaches through the "yhj.base_url" setting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StandInServer server;
    private static int users;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("yhj.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /**
     * Runs what the test left queued on the main looper, which would otherwise be dropped: ButterKnife
     * re-enables all clicks through a posted runnable.
     */
    @After
    public void runQueuedTasks() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        // FileProvider keeps each authority's roots in a static map, but every test has its own
        // files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * A new account for this test, registered through the app's API with the code the server's
     * SMS outbox holds; then logged in as {@link #login} does.
     */
    public static LoginModle newUser() {
        String mobile = "139" + String.format("%08d", ++users + System.nanoTime() % 1000 * 10000);
        NetServices.getApi().sendCode(map("mobile", mobile, "code_type", "2")).blockingFirst();
        NetServices.getApi().register(map("mobile", mobile, "code", server.smsCode(mobile), "password", "123456")).blockingFirst();
        return login(mobile, "123456");
    }

    /** Logs in through the app's API and keeps the session as LoginActivity does. */
    public static LoginModle login(String mobile, String password) {
        LoginModle user = NetServices.getApi().login(map("mobile", mobile, "password", password, "device", "1")).blockingFirst();
        MyApplication.setUId(user.getId());
        MyApplication.setMobile(user.getMobile());
        MyApplication.setAccess_token(user.getAccess_token());
        return user;
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on io threads), at
     * most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    /**
     * A finger drag over the view, as the refresh layouts take it: down pulls to refresh; up
     * loads more once the list inside has reached its end.
     */
    public static void drag(View view, boolean down) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, step = down ? 40 : -40;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row at the adapter position, scrolling it into view first. */
    public static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
