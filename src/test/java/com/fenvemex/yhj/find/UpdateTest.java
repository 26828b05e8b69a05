/*
 * Drives MainActivity's version check against releases the test server is told to publish, each
 * given as version, type, notes and optional APK bytes. After each test, withdraw restores release
 * 1.0.0 with no download. start builds the activity and polls its updateUrl field until the check
 * has answered. prompt returns the dialog of the fragment tagged update, or null when none was
 * added. Whether the sure button opens a market or downloads the APK depends on whether a market
 * app is registered.
 */
package com.fenvemex.yhj.find;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateTest extends AppTest {
    /**
     * Only the bytes matter: the downloaded file is compared with them byte for byte.
     */
    private static final byte[] APK = "PK new release".getBytes(StandardCharsets.UTF_8);

    @After
    public void withdraw() {
        server.release("1.0.0", 1, "当前已是最新版本", null);
    }

    /** Starts the app (installed as 1.0.0) and waits for the answer of its version check. */
    private static MainActivity start() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The field is read by reflection, so renaming it in MainActivity makes getDeclaredField
        // throw.
        Field url = MainActivity.class.getDeclaredField("updateUrl");
        url.setAccessible(true);
        waitFor(() -> {
            try {
                return url.get(main) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return main;
    }

    private static Dialog prompt(MainActivity main) {
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        // A null result means no update fragment was added, which is how "no prompt" is asserted.
        return update == null ? null : update.getDialog();
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloadedWhenThereIsNoMarket() throws Exception {
        server.release("1.0.1", 1, "修复已知问题", APK);
        MainActivity main = start();
        Dialog dialog = prompt(main);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.0.1", ((TextView) dialog.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.mTvContent)).getText().toString());
        // Type 1 leaves cancel visible; type 2, used further down, hides it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mTvCancel).getVisibility());

        // No market app is registered in this test, so sure downloads the APK and then starts an
        // install view.
        dialog.findViewById(R.id.mTvSure).performClick();
        Intent[] install = new Intent[1];
        // Started activities are drained until an ACTION_VIEW one appears; the one-element array
        // lets the lambda keep what it found.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is offered through the app's FileProvider authority, whose static cache the base
        // class clears after each test.
        assertEquals("com.fenvemex.yhj.fileprovider", install[0].getData().getAuthority());
        // The download lands in the app's external downloads directory as yzj.apk.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "yzj.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void onlyANewerVersionWithADownloadPrompts() throws Exception {
        // A forced update hides cancel; with an app market the update goes there.
        ComponentName market = new ComponentName("com.example.market", "com.example.market.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The market scheme filter makes a market URI resolve, so the update goes to the market
        // instead of downloading.
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(market, filter);
        for (String newer : new String[]{"1.1", "1.0.0.1", "2.0.0"}) {
            server.release(newer, 2, "", APK);
            MainActivity main = start();
            Dialog dialog = prompt(main);
            assertEquals(View.GONE, dialog.findViewById(R.id.mTvCancel).getVisibility());
            dialog.findViewById(R.id.mTvSure).performClick();
            // The market intent is looked up on the application's shadow, not the activity's.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=com.fenvemex.yhj", store.getDataString());
        }
        // Same, older, shorter or unreadable versions, another type, or no download: no prompt.
        String[] versions = {"1.0.0", "0.9.9", "1.0", "1.0.x", "1.0.1", "1.0.1"};
        // Paired with versions by index: type 3 with 1.0.1 is the other-type case, and the last
        // 1.0.1, whose APK is null, is the no-download case.
        int[] types = {1, 1, 1, 1, 3, 1};
        for (int i = 0; i < versions.length; i++) {
            server.release(versions[i], types[i], "", i == versions.length - 1 ? null : APK);
            // The version is the assertion message, so a failure names its case.
            assertNull(versions[i], prompt(start()));
        }
    }
}
