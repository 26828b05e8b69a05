// Stand-in for PictureSelector's LocalMedia: a picked file in the app's cache dir and its MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** Nothing is cropped here, so there is no cropped copy. */
    public String getCutPath() {
        return null;
    }

    /** Nothing is compressed here, so there is no compressed copy. */
    public String getCompressPath() {
        return null;
    }
}
