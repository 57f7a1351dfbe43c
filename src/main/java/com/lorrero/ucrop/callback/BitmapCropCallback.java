package com.lorrero.ucrop.callback;

import android.net.Uri;

/**
 * What a crop reports. onCropBitmapParams comes first, with the crop as ratios of the upright
 * picture (offsets and sizes from 0 to 1); onBitmapCropped follows when the crop is also saved to a
 * file (offsets and sizes there in the picture's pixels).
 */
public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropBitmapParams(String imagePath, float currentScale, float currentAngle,
                            float cropOffsetXRatio, float cropOffsetYRatio,
                            float cropWidthRatio, float cropHeightRatio);

    void onCropFailure(Throwable t);
}
