/*
 * Walks one launch of the app from its launcher activity in Robolectric and records each screen on
 * the way. start builds the splash activity and advances the looper clock until the agreement
 * dialog shows. From then on, each activity the previous one launched is built from its recorded
 * intent by next. save idles the looper and draws the decor view, plus any dialog centred over a
 * dimmed layer, into a bitmap, and writes it with the visible texts. The count field numbers the
 * files in the order taken, and dir must exist before the first save, which is why start creates
 * it first.
 */
package com.fenvemex.yhj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The README's start command: the stand-in server, then the app from its launcher activity through
 * a first launch (splash, agreement, guide, the four tabs). Each screen is saved to
 * target/screens as a PNG and a text file of what it shows. Run only by `mvn test -Pstart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * A relative path, so it resolves against the JVM's working directory.
     */
    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(activity, null, "splash");
        // Moves the paused main looper's clock two seconds so that delayed splash work runs; after
        // that, the latest dialog is the agreement prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        save(activity, dialog, "agreement");
        // Accepting the agreement makes the splash screen start the next activity, which next
        // reads back.
        dialog.findViewById(R.id.dialog_positive).performClick();
        activity = next(activity);
        save(activity, null, "guide");
        activity.findViewById(R.id.tv_guide_enter).performClick();
        activity = next(activity);
        Activity main = activity;
        RecyclerView articles = main.findViewById(R.id.content_recyclerView);
        // The home list fills from network answers on io threads, so the looper runs until at
        // least one row exists.
        waitFor(() -> articles.getChildCount() > 0);
        save(main, null, "tab-home");
        String[] tabs = {"shop", "find", "my"};
        // ids[i] is the radio button for tabs[i], so both arrays must keep the same length and
        // order.
        int[] ids = {R.id.rb_community, R.id.rb_cart, R.id.rb_user};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(ids[i]).performClick();
            // A waitFor with a condition that is already true only idles the looper once, so
            // twenty rounds with 100 ms sleeps give about two seconds.
            for (int k = 0; k < 20; k++) {
                // Gives the tab's requests time to come back from the server.
                waitFor(() -> true);
                Thread.sleep(100);
            }
            save(main, null, "tab-" + tabs[i]);
        }
        System.out.println("Screens saved to " + dir.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private Activity next(Activity from) throws ClassNotFoundException {
        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the shadow and its class is loaded by name; if nothing was started, the intent
        // is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent carries its extras into the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void save(Activity activity, Dialog dialog, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The size is the decor view's laid-out size, which follows the base class's 360 by 640 dp
        // xhdpi qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        String text = texts(root);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 128 of 255 lays half-opaque black over the activity so the dialog stands out
            // as a shown dialog would.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog. For example, a 720-pixel-wide root and a 600-pixel-wide dialog
            // shift it 60 pixels right.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            text += "--- dialog ---\n" + texts(top);
        }
        // The two-digit prefix keeps the files in capture order: splash is 01-splash, and the
        // first tab is 04-tab-home.
        String file = String.format("%02d-%s", ++count, name);
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, file + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
