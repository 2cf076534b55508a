package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib). There is no device gallery or camera here:
 * the files to hand back are given beforehand with {@link #offerFiles(String...)}, and
 * forResult(requestCode) posts them to the calling fragment's onActivityResult as the picker's
 * result; {@link #obtainMultipleResult(Intent)} reads them back. Preview shows nothing.
 */
public class PictureSelector {
    static final String EXTRA_PATHS = "picture_selector_paths";
    static final String EXTRA_CROPPED = "picture_selector_cropped";

    private static final List<String> offered = new ArrayList<>();

    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Gives the picker the files the next picks hand back (none: a pick is cancelled). */
    public static synchronized void offerFiles(String... paths) {
        offered.clear();
        offered.addAll(Arrays.asList(paths));
    }

    static synchronized ArrayList<String> offeredFiles() {
        return new ArrayList<>(offered);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** No preview screen in this stand-in. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            boolean cropped = data.getBooleanExtra(EXTRA_CROPPED, false);
            for (String path : paths) {
                result.add(new LocalMedia(path, cropped ? path : null));
            }
        }
        return result;
    }
}
