/*
 * Holds every picker setting as public fields on one process-wide object. getInstance creates that
 * object lazily with the defaults from reset, and getCleanInstance writes those defaults back onto
 * the same object, so any reference taken earlier sees the reset too. A screen that receives a
 * copy gets it through Parcelable, where writeToParcel and the Parcel constructor must agree field
 * for field on order and type.
 */
package com.lorrero.picture.lib.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's settings. PictureSelectionModel writes them into the one shared instance before a
 * picker screen opens; the screens read that instance (or a copy handed on in a Bundle).
 */
public final class PictureSelectionConfig implements Parcelable {
    /**
     * PictureMimeType.ofAll() / ofImage() / ofVideo() / ofAudio().
     */
    public int mimeType;
    /**
     * Opens the camera at once instead of the gallery.
     */
    public boolean camera;
    public String outputCameraPath;
    /**
     * A style resource id; reset points it at the picker's default style.
     */
    public int themeStyleId;
    /**
     * 1 single, 2 multiple.
     */
    public int selectionMode;
    public int maxSelectNum;
    public int minSelectNum;
    /**
     * Seconds; 0 means no limit.
     */
    public int videoMaxSecond;
    public int videoMinSecond;
    public int imageSpanCount;
    public int overrideWidth;
    public int overrideHeight;
    public int aspect_ratio_x;
    public int aspect_ratio_y;
    /**
     * Reset sets 0.5f.
     */
    public float sizeMultiplier;
    public boolean isCamera;
    public boolean isGif;
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean enablePreviewAudio;
    public boolean openClickSound;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean hideBottomControls;
    public boolean isCompress;
    public boolean synOrAsy;
    public boolean zoomAnim;
    public boolean isDragFrame;
    public boolean previewEggs;
    /**
     * Reset leaves this as a fresh empty list. The list travels in the parcel as a typed list of
     * LocalMedia, so its order survives the round trip.
     */
    public List<LocalMedia> selectionMedias;

    /**
     * Both static accessors share this object; it is created on first use by either one and is
     * never replaced afterwards.
     */
    private static PictureSelectionConfig instance;

    /**
     * Hands back the existing object untouched, with whatever a previous session wrote into it;
     * only the very first call runs reset.
     */
    public static PictureSelectionConfig getInstance() {
        if (instance == null) {
            instance = getCleanInstance();
        }
        return instance;
    }

    /**
     * Resets the shared instance to the defaults and returns it.
     */
    public static PictureSelectionConfig getCleanInstance() {
        // Reuses the existing object instead of making a new one, so every holder of the instance
        // sees the defaults after this call.
        if (instance == null) {
            instance = new PictureSelectionConfig();
        }
        instance.reset();
        return instance;
    }

    /**
     * This constructor leaves every field at its Java default (0, false, null), not at reset's
     * values; only the static accessors apply those.
     */
    public PictureSelectionConfig() {
    }

    /**
     * Defaults: images only, multiple selection (2) of up to 9 items, 4 grid columns, no video
     * length bound, camera entry and previews on, crop and compression off.
     */
    private void reset() {
        mimeType = PictureMimeType.ofImage();
        camera = false;
        outputCameraPath = "";
        themeStyleId = R.style.picture_default_style;
        selectionMode = 2;
        maxSelectNum = 9;
        minSelectNum = 0;
        videoMaxSecond = 0;
        videoMinSecond = 0;
        imageSpanCount = 4;
        overrideWidth = 0;
        overrideHeight = 0;
        aspect_ratio_x = 0;
        aspect_ratio_y = 0;
        sizeMultiplier = 0.5f;
        isCamera = true;
        isGif = false;
        enablePreview = true;
        enPreviewVideo = true;
        enablePreviewAudio = true;
        openClickSound = false;
        enableCrop = false;
        freeStyleCropEnabled = false;
        circleDimmedLayer = false;
        showCropFrame = true;
        showCropGrid = true;
        hideBottomControls = true;
        isCompress = false;
        synOrAsy = true;
        zoomAnim = true;
        isDragFrame = true;
        previewEggs = false;
        selectionMedias = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: the scalars with camera as one byte, then
     * the flag array, then the media list. Changing only one of the two methods shifts every later
     * value.
     */
    protected PictureSelectionConfig(Parcel in) {
        mimeType = in.readInt();
        camera = in.readByte() != 0;
        outputCameraPath = in.readString();
        themeStyleId = in.readInt();
        selectionMode = in.readInt();
        maxSelectNum = in.readInt();
        minSelectNum = in.readInt();
        videoMaxSecond = in.readInt();
        videoMinSecond = in.readInt();
        imageSpanCount = in.readInt();
        overrideWidth = in.readInt();
        overrideHeight = in.readInt();
        aspect_ratio_x = in.readInt();
        aspect_ratio_y = in.readInt();
        sizeMultiplier = in.readFloat();
        // Parcel.readBooleanArray fails when the stored length differs from this array's length.
        // writeToParcel always writes 20 entries: the first 17 carry flags and the last three are
        // false.
        boolean[] flags = new boolean[20];
        in.readBooleanArray(flags);
        isCamera = flags[0];
        isGif = flags[1];
        enablePreview = flags[2];
        enPreviewVideo = flags[3];
        enablePreviewAudio = flags[4];
        openClickSound = flags[5];
        enableCrop = flags[6];
        freeStyleCropEnabled = flags[7];
        circleDimmedLayer = flags[8];
        showCropFrame = flags[9];
        showCropGrid = flags[10];
        hideBottomControls = flags[11];
        isCompress = flags[12];
        synOrAsy = flags[13];
        zoomAnim = flags[14];
        isDragFrame = flags[15];
        previewEggs = flags[16];
        // Each element is rebuilt through LocalMedia.CREATOR.
        selectionMedias = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mimeType);
        dest.writeByte((byte) (camera ? 1 : 0));
        dest.writeString(outputCameraPath);
        dest.writeInt(themeStyleId);
        dest.writeInt(selectionMode);
        dest.writeInt(maxSelectNum);
        dest.writeInt(minSelectNum);
        dest.writeInt(videoMaxSecond);
        dest.writeInt(videoMinSecond);
        dest.writeInt(imageSpanCount);
        dest.writeInt(overrideWidth);
        dest.writeInt(overrideHeight);
        dest.writeInt(aspect_ratio_x);
        dest.writeInt(aspect_ratio_y);
        dest.writeFloat(sizeMultiplier);
        // Index order here must match the indexes the Parcel constructor reads. The three trailing
        // false slots keep the length at 20, which the reader's array must also have.
        dest.writeBooleanArray(new boolean[]{isCamera, isGif, enablePreview, enPreviewVideo,
                enablePreviewAudio, openClickSound, enableCrop, freeStyleCropEnabled,
                circleDimmedLayer, showCropFrame, showCropGrid, hideBottomControls, isCompress,
                synOrAsy, zoomAnim, isDragFrame, previewEggs, false, false, false});
        dest.writeTypedList(selectionMedias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR when it unparcels a config from an Intent or Bundle.
     */
    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel in) {
            return new PictureSelectionConfig(in);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}
