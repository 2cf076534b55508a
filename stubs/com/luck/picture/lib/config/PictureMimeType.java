package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType: the media kinds to pick. */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
