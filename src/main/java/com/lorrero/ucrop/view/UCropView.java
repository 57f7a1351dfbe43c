/*
 * Stacks two full-size children in one frame, the gesture image view below and the overlay on top.
 * A listener passes any crop ratio the image view reports on to the overlay. Most public methods
 * forward to one of the two children.
 */
package com.lorrero.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorrero.ucrop.callback.BitmapCropCallback;

/**
 * The crop widget: the movable picture (getCropImageView()) under the overlay that dims all but
 * the crop rectangle (getOverlayView()).
 */
public class UCropView extends FrameLayout {
    private final GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        // Drawing follows addView order, so the overlay added next is drawn above the picture.
        addView(mGestureCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The only link between the children: a ratio the image view reports reaches the overlay
        // through this callback.
        mGestureCropImageView.setCropBoundsChangeListener(new GestureCropImageView.CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                mViewOverlay.setTargetAspectRatio(cropRatio);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }

    public void setImageUri(Uri inputUri, Uri outputUri) {
        mGestureCropImageView.setImageUri(inputUri, outputUri);
    }

    /**
     * Width over height of the crop rectangle; 0 takes the picture's own.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mGestureCropImageView.setTargetAspectRatio(targetAspectRatio);
        // The image view gets every value, but the overlay only gets a positive ratio here; with 0
        // the overlay changes only if the image view reports a ratio through the constructor's
        // listener.
        if (targetAspectRatio > 0) {
            mViewOverlay.setTargetAspectRatio(targetAspectRatio);
        }
    }

    public void setDimmedColor(int dimmedColor) {
        mViewOverlay.setDimmedColor(dimmedColor);
    }

    public void setShowCropFrame(boolean showCropFrame) {
        mViewOverlay.setShowCropFrame(showCropFrame);
    }

    public void setShowCropGrid(boolean showCropGrid) {
        mViewOverlay.setShowCropGrid(showCropGrid);
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mViewOverlay.setCircleDimmedLayer(circleDimmedLayer);
    }

    public void setSaveCrop(boolean saveCrop) {
        mGestureCropImageView.setSaveCrop(saveCrop);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mGestureCropImageView.setScaleEnabled(scaleEnabled);
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mGestureCropImageView.setRotateEnabled(rotateEnabled);
    }

    public void setTransformImageListener(TransformImageView.TransformImageListener listener) {
        mGestureCropImageView.setTransformImageListener(listener);
    }

    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
                                 BitmapCropCallback cropCallback) {
        // Forwarded to the image view; the outcome arrives through cropCallback.
        mGestureCropImageView.cropAndSaveImage(compressFormat, compressQuality, cropCallback);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // This is not a scrolling container, so the children show their pressed state without the
        // usual delay.
        return false;
    }
}
