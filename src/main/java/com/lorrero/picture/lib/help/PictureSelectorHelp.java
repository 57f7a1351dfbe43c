/*
 * Launches picker and camera screens configured through the PictureSelector builder, with one
 * method per screen in the app, and reads back what the user picked. Each launcher calls
 * PictureSelector.create on an Activity or Fragment, opens the gallery or camera, chains theme,
 * selection count, crop, compression and preview settings, and ends with forResult. The request
 * code passed to forResult comes back with the result Intent. The reader methods take the list
 * from PictureSelector.obtainMultipleResult only for request codes 188, 2 and 909, so a launcher
 * whose code the caller chooses must use one of these for the readers to work. Methods that return
 * a PictureSelectionModel stop before forResult and leave the launch to the caller.
 */
package com.lorrero.picture.lib.help;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorrero.picture.lib.PictureSelectionModel;
import com.lorrero.picture.lib.PictureSelector;
import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can serve any number of calls from any screen.
 */
public class PictureSelectorHelp {

    /**
     * Opens an image gallery allowing 1 to 9 picks with a camera cell, GIFs shown and compression
     * off, and returns under request code 188. At least one of activity and fragment must be
     * non-null, because the chain is called on pictureSelector without a check.
     */
    public void gotoSelectImageContentpic(Activity activity, Fragment fragment) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        // Runs after the activity branch, so when both hosts are given the fragment-based selector
        // replaces the activity one and receives the result.
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.
                openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .forResult(188);
    }

    /**
     * Opens the camera through openCamera(2) with crop off, compression on and videoMaxSecond 60
     * and videoMinSecond 1. It returns under request code 2, which the readers below accept.
     */
    public void gotoTakeVideo(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(2)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .withAspectRatio(16, 9)
                .openClickSound(true)
                .previewEggs(false)
                .videoMaxSecond(60)
                .videoMinSecond(1)
                .forResult(2);
    }

    /**
     * Works like gotoTakeVideo but uses openCamera(1), hides GIFs and sets no length limits. It
     * also returns under request code 2, so a result handler cannot tell this launch from
     * gotoTakeVideo by request code alone.
     */
    public void gotoTakePhoto(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(1)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .openClickSound(true)
                .previewEggs(false)
                .forResult(2);
    }

    /**
     * Starts from the shared builder in getGotoPhotoAblumModel, which calls selectionMode(1), and
     * calls selectionMode(2) on it before launching under 188. selectMedias is passed through that
     * builder's selectionMedia so earlier picks appear already selected.
     */
    public void gotoPhotoAblum(Activity activity, List<LocalMedia> selectMedias) {
        getGotoPhotoAblumModel(activity, selectMedias)
                .selectionMode(2)
                .forResult(188);
    }

    /**
     * Opens a video-only gallery with selectionMode(1) and no camera cell. It passes selectMedias
     * to selectionMedia so the current picks show as selected, uses the same 60 and 1 length
     * values as gotoTakeVideo, and returns under 188.
     */
    public void gotoVideoAblum(Activity activity, List<LocalMedia> selectMedias) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                // 1 单项，2 多选
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectMedias)
                .videoMaxSecond(60)
                .videoMinSecond(1)
                .forResult(188);
    }

    /**
     * Picks one image and crops it at a fixed 4:3, with free-style crop off, the crop frame shown
     * and the grid hidden. Compression is on and the result comes back under 188. The host is
     * resolved as in gotoSelectImageContentpic, with the fragment preferred.
     */
    public void selectArticleThumbtailPic(Activity activity, Fragment fragment) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.
                openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(4, 3)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(188);
    }

    /**
     * Picks a single image with a camera cell and sets no crop. compress is never called here, so
     * compression stays at whatever the builder holds by default.
     */
    public void selectBackCarAblum(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .forResult(188);
    }

    /**
     * Launches immediately and returns nothing. It picks one image, crops it at a fixed 751:320
     * frame with free-style crop off, turns compression off and returns under 188.
     */
    public void getUserProfileCoverModel(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(751, 320)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(188);
    }

    /**
     * Launches the shared magazine-cover builder unchanged under 188, so changes to this screen's
     * settings belong in getMagazineCoverImageModel.
     */
    public void selectMagazineCoverAblum(Activity activity, List<LocalMedia> selectMedias) {
        getMagazineCoverImageModel(activity, selectMedias)
                .forResult(188);
    }

    /**
     * A fromType of 1 opens the camera, and every other value opens the gallery. Both paths get
     * the same compressed, fixed 16:9 crop setup.
     */
    public void selectGarageCoverPic(Activity activity, int fromType) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        PictureSelectionModel selectionModel = null;
        if (fromType == 1) {
            selectionModel = pictureSelector.openCamera(PictureMimeType.ofImage());
        } else {
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofImage());
        }
        // The request code follows the source: fromType 1 gives 909, while fromType 0 or 2 gives
        // 188. The readers below accept both codes.
        selectionModel.theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(16, 9)
                .forResult(fromType == 1 ? 909 : 188);
    }

    /**
     * Picks one image cropped to a fixed 1:1 square, compressed, and returns under 188. The host
     * is chosen as in the other methods that take an Activity and a Fragment, with a non-null
     * fragment winning.
     */
    public void selectFavoriteFolderPic(Activity activity, Fragment fragment) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .withAspectRatio(1, 1)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(188);
    }

    /**
     * Picks a single image with the numbered theme, GIFs shown and compression on, sets no crop,
     * and returns under 188. The same Activity and Fragment precondition applies.
     */
    public void selectSinglePic(Activity activity, Fragment fragment) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .forResult(188);
    }

    /**
     * selectNum becomes maxSelectNum against a fixed minimum of 1. For example, a selectNum of 3
     * allows one to three images, and a selectNum of 0 would set a maximum below that minimum.
     * selectMedias is passed to selectionMedia so current picks show as selected. The result
     * returns under 188.
     */
    public void selectMultiPic(Activity activity, Fragment fragment, int selectNum, List<LocalMedia> selectMedias) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .imageSpanCount(4)
                .maxSelectNum(selectNum)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectMedias)
                .forResult(188);
    }

    /**
     * Uses the same settings as selectSinglePic, but on a gallery opened with
     * PictureMimeType.ofVideo(), and returns under 188.
     */
    public void selectSingleVideo(Activity activity, Fragment fragment) {
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        }
        if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        pictureSelector.openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_number_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .forResult(188);
    }

    /**
     * fromType is passed straight to forResult as the request code, unlike selectUserAvatorPic,
     * which maps it to 909 or 188. The readers below return null or an empty list for any code
     * other than 188, 2 or 909. The crop is fixed at 1:1 and compression is off.
     */
    public void selectTribeAvatorPic(Activity activity, int fromType) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .withAspectRatio(1, 1)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(fromType);
    }

    /**
     * Works like selectTribeAvatorPic, including the caller-chosen request code and the
     * uncompressed single pick, but fixes the crop frame at 750:320.
     */
    public void selectTribeCoverPic(Activity activity, int fromType) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(750, 320)
                .forResult(fromType);
    }

    /**
     * selectNum is passed to forResult as the request code, not to maxSelectNum, which stays 9.
     * For the readers below to return anything, the caller must pass 188, 2 or 909 and check that
     * same code when the result arrives.
     */
    public void selectGarageAblumpic(Activity activity, int selectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .forResult(selectNum);
    }

    /**
     * Chooses the camera for fromType 1 and the gallery otherwise, as selectGarageCoverPic does.
     * It applies a fixed 1:1 crop with compression off, and returns under 909 on the camera path
     * and 188 on the gallery path.
     */
    public void selectUserAvatorPic(Activity activity, int fromType) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        PictureSelectionModel selectionModel = null;
        if (fromType == 1) {
            selectionModel = pictureSelector.openCamera(PictureMimeType.ofImage());
        } else {
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofImage());
        }
        selectionModel
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .forResult(fromType == 1 ? 909 : 188);

    }

    /**
     * requestCode is a boxed Integer so that null can select the default. For example, null
     * launches under 188 and 300 launches under 300. The crop frame is fixed at 200:282 and
     * compression is on.
     */
    public void selectSportEventCoverPic(Activity activity, Integer requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                // 1 单项
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(200, 282)
                .isGif(false)
                .enableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .openClickSound(false)
                .isDragFrame(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(requestCode == null ? 188 : requestCode);
    }

    /**
     * Returns the uncropped path of the first picked item, found through getSingleLocalMedia. It
     * returns null when data is null or the request code is not one of the accepted codes.
     */
    public File getSingleOriginaPicFile(Integer requestCode, Intent data) {
        LocalMedia localMedia = getSingleLocalMedia(requestCode, data);
        if (localMedia != null) {
            String localPath = localMedia.getPath();
            return new File(localPath);
        }
        return null;
    }

    /**
     * Reads getCutPath, the crop output, so it suits the launchers that call enableCrop(true). The
     * result list must hold at least one item, because get(0) is read without a size check.
     */
    public File getSingleCutPicFile(Integer requestCode, Intent data) {
        // only results of the picker request codes (188, 2, 909) are read
        if ((requestCode != null && data != null) &&
                (requestCode == 188 ||
                        requestCode == 2 ||
                        requestCode == 909)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String localPath = localMedia.getCutPath();
            return new File(localPath);
        }
        return null;
    }

    /**
     * Returns the first picked item, or null for a null code, null data or any other code. For
     * example, 188 with two picked items gives the first item, and 100 returns null without
     * reading data.
     */
    public LocalMedia getSingleLocalMedia(Integer requestCode, Intent data) {
        if ((requestCode != null && data != null) &&
                (requestCode == 188 ||
                        requestCode == 2 ||
                        requestCode == 909)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            return selectList.get(0);
        }
        return null;
    }

    /**
     * Never returns null. An unaccepted code or null data gives an empty list; otherwise it builds
     * one File per picked item, in result order, from getPath, so any crop output is not used.
     */
    public List<File> getMultiOriginalPicFile(Integer requestCode, Intent data) {
        List<File> originalFiles = new ArrayList<>();
        if ((requestCode != null && data != null) &&
                (requestCode == 188 ||
                        requestCode == 2 ||
                        requestCode == 909)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                File originalFile = new File(localMedia.getPath());
                originalFiles.add(originalFile);
            }
        }
        return originalFiles;
    }

    /**
     * Builds but does not launch a single-select image gallery with maxSelectNum 9, no camera
     * cell, compression on and selectedMedias pre-marked. The caller finishes it with forResult,
     * as gotoPhotoAblum does after switching to selectionMode(2).
     */
    public PictureSelectionModel getGotoPhotoAblumModel(Activity activity, List<LocalMedia> selectedMedias) {
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectedMedias);
        return selectionModel;
    }

    /**
     * The video picker of a PGC post: one video from the gallery, no camera cell. The screen that
     * reads these settings is opened by the caller.
     */
    public PictureSelectionModel getSelectPGCVideoModel(Activity activity) {
        // No count limits or crop settings are chained here, so any the caller needs must be added
        // to the returned model before forResult.
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false);
    }

    /**
     * Builds but does not launch a single-select image gallery with a 5:7 aspect ratio, image and
     * video preview off, a camera cell and selectedMedias pre-marked. selectMagazineCoverAblum
     * launches it with no further settings.
     */
    public PictureSelectionModel getMagazineCoverImageModel(Activity activity, List<LocalMedia> selectedMedias) {
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_number_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(5, 7)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectedMedias);
        return selectionModel;
    }
}
