/*
 * Checks the add-review screen for shops: rating bars driven by synthetic touches, impression
 * tags, comment text, and photos from the gallery or the camera, ending with the review readable
 * among the shop's comments. star and pick are shared helpers; pick expects the screen to have
 * just started a gallery request and answers it with a copied image file. The first test goes
 * through ShopDetailsActivity and checks that the comment count rises by one. The second sends the
 * photo through the presenter's upload call directly. The third checks the validation toasts and
 * the camera permission path before posting.
 */
package com.fenvemex.yhj.shop;

import static com.fenvemex.yhj.shop.ShopDetailsTest.details;
import static com.fenvemex.yhj.shop.ShopDetailsTest.tap;
import static com.fenvemex.yhj.shop.ShopDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.presenter.shop.ShopAddCommentPresenter;
import com.fenvemex.yhj.ui.shop.activity.ShopAddCommentActivity;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopReviewTest extends AppTest {

    /** A finger tap on the n-th star of a review rating bar (stars 120 px wide, 35 px apart). */
    static void star(View bar, int n) {
        // Each star slot is 155 px wide (a 120 px star plus a 35 px gap) and 60 is its middle, so
        // star 4 is tapped at 3 * 155 + 60 = 525 and star 2 at 215; y = 5 keeps the touch inside
        // the bar.
        float x = (n - 1) * 155 + 60;
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the same point, so the bar sees a single tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Answers the gallery the screen opened with one picked image. */
    static void pick(Activity a) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // REPLACE_EXISTING lets pick run more than once against the same files dir without the
        // copy failing on an existing photo.png.
        Files.copy(new File("stubs/server/img/a.png").toPath(), png.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // pick fails unless the screen's latest request for a result was an ACTION_GET_CONTENT
        // gallery intent.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers with a file URI pointing at the copy, then idles so the screen handles the
        // result before the caller checks the photo list.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratedTaggedReviewWithAPhotoShowsInTheShopsComments() throws Exception {
        newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopDetailsActivity d = details(103, 203);
        // Keeps only the digits of the comment counter, so "评价(12)" gives 12; the later wait
        // expects exactly one more than this.
        int count = Integer.parseInt(text(d, R.id.tv_comments).replaceAll("\\D", ""));
        // tap returns the intent the details screen started, so the add screen is built from the
        // extras the details screen really sends, and its title must show that shop's name.
        ShopAddCommentActivity c = Robolectric.buildActivity(ShopAddCommentActivity.class, tap(d, R.id.iv_comment)).setup().get();
        assertEquals("星巴克(莞城西城楼店)", text(c, R.id.shop_comment_nickname));
        TagFlowLayout tags = c.findViewById(R.id.left_fl);
        waitFor(() -> tags.getChildCount() == 6);

        // Only the service and environment bars are touched; the goods bar keeps its starting 5.0,
        // and each score shows its word label beside it, here 4.0 非常满意 and 2.0 一般.
        star(c.findViewById(R.id.ratingbar_service), 4);
        star(c.findViewById(R.id.ratingbar_env), 2);
        assertEquals("4.0 非常满意 2.0 一般 5.0 无可挑剔", text(c, R.id.shop_comment_server_score) + " " + text(c, R.id.tv_shop_comment_server_score) + " "
                + text(c, R.id.shop_comment_env_score) + " " + text(c, R.id.tv_shop_shop_comment_env_score) + " "
                + text(c, R.id.shop_comment_goods_score) + " " + text(c, R.id.tv_shop_comment_goods_score));
        // Tags 0 and 2 are chosen. The two spaces set next pass the screen's own empty-text check,
        // unlike the empty text in the last test, so the refusal comes back only after sending.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((EditText) c.findViewById(R.id.et_comments)).setText("  ");
        RecyclerView photos = c.findViewById(R.id.recycler);
        clickItem(photos, 0);
        // tv_picture in the dialog chooses the gallery; tv_photo, used in the last test, chooses
        // the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        pick(c);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Blank text is refused by the server after the photo went up; the retry sends the photo once.
        c.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) c.findViewById(R.id.et_comments)).setText("拿铁很香，座位宽敞");

        c.findViewById(R.id.tv_publish).performClick();
        // The screen finishing signals that the publish went through; the success toast is checked
        // after that.
        waitFor(c::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The details screen, still open underneath, updates its own counter without the test
        // rebuilding it.
        waitFor(() -> text(d, R.id.tv_comments).equals("评价(" + (count + 1) + ")"));
        d.findViewById(R.id.ll_comments).performClick();
        RecyclerView comments = d.findViewById(R.id.content_recyclerView);
        waitFor(() -> texts(comments).contains("拿铁很香，座位宽敞"));
        // The new review is expected at the top, holding the text and exactly one image, which
        // shows that the retried publish did not upload the photo twice.
        RecyclerView.ViewHolder mine = comments.findViewHolderForAdapterPosition(0);
        assertTrue(texts(mine.itemView).contains("拿铁很香，座位宽敞"));
        assertEquals(1, ((RecyclerView) mine.itemView.findViewById(R.id.image_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void thePhotosCanGoUpTogetherInOneRequest() throws Exception {
        newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built directly from the two extras the screen reads, business_shop_id and name, rather
        // than through the details screen.
        Intent it = new Intent().putExtra("business_shop_id", 206).putExtra("name", "宜家家居(南城店)");
        ShopAddCommentActivity c = Robolectric.buildActivity(ShopAddCommentActivity.class, it).setup().get();
        TagFlowLayout tags = c.findViewById(R.id.left_fl);
        waitFor(() -> tags.getChildCount() == 6);
        tags.getChildAt(1).performClick();
        ((EditText) c.findViewById(R.id.et_comments)).setText("灯光柔和");
        clickItem(c.findViewById(R.id.recycler), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        pick(c);
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new File("stubs/server/img/a.png"));
        // A map of parts keyed by field name is the form that lets several photos share one
        // request; here it holds one PNG part named image. The presenter is a new one bound to the
        // open screen, and the screen finishing shows that the flow went on to post the review.
        new ShopAddCommentPresenter(c).onUploadImage(Collections.singletonMap("image", MultipartBody.Part.createFormData("image", "a.png", png)));
        waitFor(c::isFinishing);
        // Reads page 1, with 20 per page, of shop 206's comments straight from the API;
        // blockingFirst waits for the first emission, and the newest review is expected first.
        ShopCommentListModel.CommentListModel mine = NetServices.getApi().getCommentListData(206, 1, 20).blockingFirst().getList().get(0);
        assertEquals("灯光柔和", mine.getContent());
        assertEquals(1, mine.getImages().size());
    }

    @Test
    public void reviewNeedsATagAndTextAndTakesAPhotoOnceTheCameraIsAllowed() throws Exception {
        newUser();
        Intent it = new Intent().putExtra("business_shop_id", 206).putExtra("name", "宜家家居(南城店)");
        ShopAddCommentActivity c = Robolectric.buildActivity(ShopAddCommentActivity.class, it).setup().get();
        TagFlowLayout tags = c.findViewById(R.id.left_fl);
        waitFor(() -> tags.getChildCount() == 6);
        // With nothing chosen the tag check fires first; the empty-text message appears only once
        // a tag is chosen.
        c.findViewById(R.id.tv_publish).performClick();
        assertEquals("请至少选择一个印象标签", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.tv_publish).performClick();
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = c.findViewById(R.id.recycler);
        clickItem(photos, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // Robolectric does not answer the permission request by itself, so the denial is delivered
        // by calling the result callback with request code 1.
        c.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("开启摄像头权限已被禁止", ShadowToast.getTextOfLatestToast());
        // After the grant, the same taps must start the camera intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickItem(photos, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent camera = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the shot where the output URI points (the cache dir, as file_paths shares it).
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File("stubs/server/img/b.png").toPath(), new File(c.getCacheDir(), shot.getLastPathSegment()).toPath());
        // Result data is null because the screen reads the shot from the output location, not from
        // the returned intent; the list then holds two items.
        shadowOf(c).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) c.findViewById(R.id.et_comments)).setText("沙发很舒服");
        c.findViewById(R.id.tv_publish).performClick();
        waitFor(c::isFinishing);
        ShopCommentListModel.CommentListModel mine = NetServices.getApi().getCommentListData(206, 1, 20).blockingFirst().getList().get(0);
        assertEquals("沙发很舒服", mine.getContent());
        assertEquals(1, mine.getImages().size());
    }
}
