/*
 * Covers the launch flow. SplashActivity waits about two seconds, then on a first launch shows an
 * agreement dialog whose two text links open pages and whose buttons either lead through
 * GuideActivity to MainActivity or close the app. Once the agreement is accepted, a later launch
 * goes straight to MainActivity. Each step's activity is built by hand from the intent the
 * previous one started, and idleFor advances the main looper past the splash wait.
 */
package com.fenvemex.yhj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksForTheAgreementThenOpensHomeAndTheNextLaunchGoesStraightThere() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 2 s so the splash delay runs and the dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text must carry exactly two clickable spans: the first covers 《服务协议》, and the
        // second, clicked here, starts an activity with the id extra 12.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[1].onClick(content);
        assertEquals(12, shadowOf(splash).getNextStartedActivity().getIntExtra("id", 0));

        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.tv_guide_enter).performClick();
        Intent main = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView articles = mainActivity.findViewById(R.id.content_recyclerView);
        // The home article list filling up confirms that MainActivity loaded its data after the
        // guide.
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);

        // The second launch skips the agreement.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The same 2 s wait still comes first; the splash then starts MainActivity and finishes
        // itself, because the agreement accepted above is remembered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingBeforeTheWaitEndsOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity destroyed before any idling, so the delayed step must
        // be dropped: after 2 s neither the dialog nor a new activity appears.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void ignoringTheAgreementLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and finishes the splash without starting anything.
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
