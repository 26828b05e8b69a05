// Stand-in for PictureSelector's PictureMimeType: media kinds (1 image, 2 video, 3 audio).
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** The kind of a MIME type or file path: 2 video, 3 audio, otherwise 1 image. */
    public static int pictureToVideo(String type) {
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (t.startsWith("video") || t.matches(".*\\.(mp4|3gp|mkv|webm|avi)$")) return 2;
        if (t.startsWith("audio") || t.matches(".*\\.(mp3|amr|aac|m4a|wav|ogg)$")) return 3;
        return 1;
    }
}
