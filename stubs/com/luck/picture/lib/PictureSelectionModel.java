package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's PictureSelectionModel. Only the settings that shape the result
 * count (selection mode, max count, crop); the ones for the gallery screen, camera, compression
 * and preview have nothing to act on here. forResult hands back the offered files.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean enableCrop;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel imageFormat(String suffix) { return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }

    /**
     * Only marks the result as cropped in this stub, since no crop screen runs and
     * obtainMultipleResult later gives the original path as the cut path; the library's crop step
     * writes a new cropped file.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) { return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }

    public PictureSelectionModel compressSavePath(String path) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean enable) { return this; }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) { return this; }

    public PictureSelectionModel previewEggs(boolean enable) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public PictureSelectionModel synOrAsy(boolean sync) { return this; }

    public PictureSelectionModel rotateEnabled(boolean enable) { return this; }

    public PictureSelectionModel scaleEnabled(boolean enable) { return this; }

    public PictureSelectionModel videoMaxSecond(int seconds) { return this; }

    public PictureSelectionModel videoMinSecond(int seconds) { return this; }

    public PictureSelectionModel recordVideoSecond(int seconds) { return this; }

    public PictureSelectionModel isDragFrame(boolean enable) { return this; }

    /**
     * Posts the offered files (at most one in SINGLE mode, at most maxSelectNum otherwise) to the
     * fragment's onActivityResult with RESULT_OK, or RESULT_CANCELED when none were offered.
     */
    public void forResult(final int requestCode) {
        ArrayList<String> paths = PictureSelector.offeredFiles();
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        while (paths.size() > max) {
            paths.remove(paths.size() - 1);
        }
        final Intent data = paths.isEmpty() ? null : new Intent()
                .putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths)
                .putExtra(PictureSelector.EXTRA_CROPPED, enableCrop);
        // No picker screen is opened and onActivityResult is called directly, and only while the
        // fragment is still added; the library instead starts its picker activity with
        // startActivityForResult.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (selector.fragment.isAdded()) {
                    selector.fragment.onActivityResult(requestCode,
                            data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                }
            }
        });
    }
}
