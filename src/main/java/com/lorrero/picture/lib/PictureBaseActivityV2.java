/*
 * Hosts the picker's pages and acts as their PicSeletorInter. onCreate reads the settings from the
 * saved state when there are any, and otherwise from PictureSelectionConfig.getInstance(). It
 * copies the already-picked media and the camera folder out of the settings before the base class
 * runs. onSaveInstanceState writes the settings and the last camera file back, so a recreated
 * activity resumes with both. The two wait dialogs are tracked separately: each show replaces its
 * own earlier dialog, and onResult and onDestroy dismiss both.
 */
package com.lorrero.picture.lib;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.dialog.PictureDialog;
import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker's activities. It reads the settings PictureSelectionModel left in
 * PictureSelectionConfig, keeps the already-picked media and the camera file, shows the wait
 * dialogs, and by default hands the pick back to the caller as the activity's result.
 */
public class PictureBaseActivityV2 extends BaseActivity implements PicSeletorInter {
    /**
     * Keys in the saved-state Bundle; onCreate reads them back under the same names.
     */
    private static final String STATE_CONFIG = "PictureSelectorConfig";
    private static final String STATE_CAMERA_PATH = "CameraPath";

    protected PictureSelectionConfig config;
    protected List<LocalMedia> selectionMedias = new ArrayList<>();
    protected String cameraPath;
    protected String outputCameraPath;
    private PictureDialog dialog;
    private PictureDialog compressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The settings are read first: getThemeStyle(), which BaseActivity applies, depends on them.
        if (savedInstanceState != null && savedInstanceState.getParcelable(STATE_CONFIG) != null) {
            config = savedInstanceState.getParcelable(STATE_CONFIG);
            // Restored so that a camera result arriving after the activity was recreated still
            // finds the file the camera app was told to write.
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
        } else {
            config = PictureSelectionConfig.getInstance();
        }
        if (config.selectionMedias != null) {
            // A copy, so that a page editing this list leaves config.selectionMedias unchanged.
            // When the settings hold null, the empty list from the field stays.
            selectionMedias = new ArrayList<>(config.selectionMedias);
        }
        outputCameraPath = config.outputCameraPath;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CONFIG, config);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    public int getThemeStyle() {
        // A themeStyleId of 0 means no theme was set, so the base class's theme is used. config is
        // null only when this runs before onCreate has read it.
        if (config != null && config.themeStyleId != 0) {
            return config.themeStyleId;
        }
        return super.getThemeStyle();
    }

    public PictureSelectionConfig getConfig() {
        return config;
    }

    @Override
    public List<LocalMedia> getSelectionMedias() {
        return selectionMedias;
    }

    public void setSelectionMedias(List<LocalMedia> selectionMedias) {
        // Null becomes an empty list, so getSelectionMedias never returns null.
        this.selectionMedias = selectionMedias == null ? new ArrayList<LocalMedia>() : selectionMedias;
    }

    @Override
    public String getOutputCameraPath() {
        return outputCameraPath;
    }

    @Override
    public String getCameraPath() {
        return cameraPath;
    }

    @Override
    public void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }

    /**
     * The pick goes back to whoever opened the picker (PictureSelector.obtainMultipleResult reads
     * it), and the picker closes.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        // Both dialogs go first so that no dialog window outlives the finishing activity.
        // putIntentResult copies the list into the Intent.
        dismissDialog();
        dismissCompressDialog();
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        closeActivity();
    }

    @Override
    public void closeActivity() {
        finish();
        // 0 gives no enter animation to the screen beneath; the picker itself leaves with the
        // slide-down animation.
        overridePendingTransition(0, R.anim.picture_anim_down_out);
    }

    @Override
    public void showPleaseDialog() {
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first, so only one please-wait dialog is tracked and
        // none is left showing without a reference.
        dismissDialog();
        dialog = new PictureDialog(this);
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when it was not showing, so the next show always builds a new dialog.
        dialog = null;
    }

    public void showCompressDialog() {
        if (isFinishing()) {
            return;
        }
        // Same rule as showPleaseDialog: the earlier compress dialog is dismissed before a new one
        // is tracked.
        dismissCompressDialog();
        compressDialog = new PictureDialog(this);
        compressDialog.show();
    }

    public void dismissCompressDialog() {
        if (compressDialog != null && compressDialog.isShowing()) {
            compressDialog.dismiss();
        }
        compressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        dismissCompressDialog();
        super.onDestroy();
    }
}
