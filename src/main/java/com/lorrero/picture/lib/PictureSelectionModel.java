/*
 * Fluent builder for one picker launch. The constructor takes its config object from
 * PictureSelectionConfig.getCleanInstance() and records the mime type and whether the camera opens
 * instead of the gallery. Every setter writes one or two fields on that object and returns this
 * for chaining. forResult puts no extras on its Intent, so the settings reach the picker only
 * through the shared config object, and every setter has to run before forResult.
 */
package com.lorrero.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the picker's settings. It writes into PictureSelectionConfig.getInstance(), so a
 * screen opened afterwards (forResult, or a picker activity started by hand) reads them.
 */
public class PictureSelectionModel {
    /**
     * Target of every setter; setters overwrite, so the last call for a field wins.
     */
    private final PictureSelectionConfig selectionConfig;
    /**
     * Supplies the activity and fragment that forResult starts from, both held by the selector's
     * weak references.
     */
    private final PictureSelector selector;

    public PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        selectionConfig = PictureSelectionConfig.getCleanInstance();
        selectionConfig.mimeType = mimeType;
        // Both values can be changed later: setMimeType rewrites mimeType.
        selectionConfig.camera = camera;
    }

    public PictureSelectionModel setMimeType(int mimeType) {
        selectionConfig.mimeType = mimeType;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        selectionConfig.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        // 1 is single mode for the picker pages; any other value acts as multi mode there.
        selectionConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        // The upper bound on the pick in multi mode. The preview and the camera result refuse to
        // add past it.
        selectionConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // Checked when the pick is handed on. The preview asks for at least 1 whatever is set
        // here.
        selectionConfig.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        selectionConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        // When false, a tapped image opens no preview; in single mode it becomes the result at
        // once.
        selectionConfig.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        selectionConfig.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        selectionConfig.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        selectionConfig.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        selectionConfig.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        selectionConfig.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        selectionConfig.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        selectionConfig.isGif = isGif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        selectionConfig.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        selectionConfig.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        // The crop screen runs before the result is handed on, and only when the first picked
        // media is an image.
        selectionConfig.enableCrop = enableCrop;
        return this;
    }

    /**
     * Size the grid loads thumbnails at.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        selectionConfig.overrideWidth = width;
        selectionConfig.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Passed to the crop screen as floats.
        selectionConfig.aspect_ratio_x = aspectRatioX;
        selectionConfig.aspect_ratio_y = aspectRatioY;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        selectionConfig.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        // A positive value limits the camera's video length in seconds; 0 or less sets no limit.
        selectionConfig.videoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        selectionConfig.videoMinSecond = videoMinSecond;
        return this;
    }

    /**
     * Media shown as already picked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // A copy, so later changes to the caller's list don't reach the picker; null becomes an
        // empty list.
        selectionConfig.selectionMedias = selectionMedia == null
                ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        selectionConfig.isDragFrame = isDragFrame;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        selectionConfig.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        selectionConfig.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        selectionConfig.showCropGrid = showCropGrid;
        return this;
    }

    /**
     * Opens the picker; its result comes back to the activity or fragment under requestCode.
     * Nothing opens without an activity.
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        // The selector holds the activity weakly, so it is null once collected; nothing is started
        // then.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorActivityV2.class);
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            // Started from the fragment when there is one, so the fragment's onActivityResult gets
            // the result under requestCode.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        // The enter animation is always set on the activity, since a Fragment has no
        // overridePendingTransition.
        activity.overridePendingTransition(R.anim.a5, 0);
    }
}
