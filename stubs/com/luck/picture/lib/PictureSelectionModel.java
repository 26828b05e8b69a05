// Stand-in for PictureSelector's PictureSelectionModel: starts Android's picker (ACTION_GET_CONTENT)
// or camera (ACTION_IMAGE_CAPTURE into the cache dir) and turns the answer into LocalMedia files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Crop, compress and the other picker-screen options are accepted and ignored, so no result here
 * ever carries a cropped or compressed path, unlike the library.
 */
public class PictureSelectionModel {
    static final String AUTHORITY = "com.fenvemex.yhj.fileprovider";
    /** The request waiting for its answer in onActivityResult. */
    private static PictureSelectionModel pending;
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private final List<LocalMedia> selected = new ArrayList<>();
    private File cameraFile;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** Files already picked; a multiple pick adds to them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected.clear();
        if (media != null) selected.addAll(media);
        return this;
    }

    // Options of the library's own picker screens; Android's picker and camera have none of them.
    public PictureSelectionModel theme(int v) { return this; }
    public PictureSelectionModel minSelectNum(int v) { return this; }
    public PictureSelectionModel imageSpanCount(int v) { return this; }
    public PictureSelectionModel previewImage(boolean v) { return this; }
    public PictureSelectionModel previewVideo(boolean v) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean v) { return this; }
    public PictureSelectionModel isCamera(boolean v) { return this; }
    public PictureSelectionModel isZoomAnim(boolean v) { return this; }
    public PictureSelectionModel enableCrop(boolean v) { return this; }
    public PictureSelectionModel compress(boolean v) { return this; }
    public PictureSelectionModel synOrAsy(boolean v) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean v) { return this; }
    public PictureSelectionModel isGif(boolean v) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean v) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean v) { return this; }
    public PictureSelectionModel showCropFrame(boolean v) { return this; }
    public PictureSelectionModel showCropGrid(boolean v) { return this; }
    public PictureSelectionModel openClickSound(boolean v) { return this; }
    public PictureSelectionModel previewEggs(boolean v) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            cameraFile = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Any type but 2 (video) and 3 (audio) asks for images, so a request for all media
            // gets images only here, unlike the library's picker, which then lists images and
            // videos together.
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        }
        pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Copies each picked item into the cache dir, so every LocalMedia path is a real file. */
    static List<LocalMedia> result(Intent data) {
        PictureSelectionModel m = pending;
        pending = null;
        List<LocalMedia> out = new ArrayList<>();
        if (m == null) return out;
        if (m.selectionMode == PictureConfig.MULTIPLE) out.addAll(m.selected);
        if (m.camera) {
            if (m.cameraFile.length() > 0) out.add(new LocalMedia(m.cameraFile.getPath(), "image/jpeg"));
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (clip == null && data.getData() != null) uris.add(data.getData());
            ContentResolver resolver = m.activity.getContentResolver();
            for (Uri uri : uris) {
                String type = resolver.getType(uri);
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                File file = new File(m.activity.getCacheDir(), "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
                try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                    out.add(new LocalMedia(file.getPath(), type));
                } catch (Exception e) {
                    // An item that cannot be read is left out.
                }
            }
        }
        // The library's picker stops the user at the limit, but here every picked item is copied
        // first and the surplus is then dropped from the end; with 3 earlier selections, 8 new
        // picks and a limit of 9, the 3 earlier ones and the first 6 new ones are kept.
        return out.size() > m.maxSelectNum ? new ArrayList<>(out.subList(0, m.maxSelectNum)) : out;
    }
}
