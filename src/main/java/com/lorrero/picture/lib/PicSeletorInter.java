package com.lorrero.picture.lib;

import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * What a picker page (grid, camera, preview) asks of the activity that hosts it.
 */
public interface PicSeletorInter {

    /**
     * The pick is done: result is what the user chose.
     */
    void onResult(List<LocalMedia> result);

    void closeActivity();

    void showPleaseDialog();

    void dismissDialog();

    /**
     * Media already picked when the picker opened.
     */
    List<LocalMedia> getSelectionMedias();

    /**
     * Folder camera shots go to ("" for the default one).
     */
    String getOutputCameraPath();

    /**
     * File of the last camera shot, or null.
     */
    String getCameraPath();

    void setCameraPath(String cameraPath);
}
