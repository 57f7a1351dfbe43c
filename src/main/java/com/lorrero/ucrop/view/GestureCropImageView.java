/*
 * Picture view that keeps a crop rectangle of the target aspect ratio centred in its content area,
 * and lets touch move, zoom and optionally rotate the picture under it. setupImage picks the
 * ratio, computes the rectangle and the scale bounds, then places the picture at the minimum scale
 * centred on the rectangle. Touches go to a drag and double-tap detector, a pinch detector and,
 * when enabled, a rotation detector, with pinch and rotation pivoting on the midpoint of the first
 * two fingers. On release, setImageToWrapCropBounds pulls the picture back over the rectangle.
 * cropAndSaveImage turns the rectangle into ratios of the picture's bounds, then optionally cuts
 * and writes the bitmap on a worker thread.
 */
package com.lorrero.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.lorrero.ucrop.callback.BitmapCropCallback;
import com.lorrero.ucrop.util.RectUtils;
import com.lorrero.ucrop.util.RotationGestureDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The picture under the crop frame: it always covers the crop rectangle (a rectangle of the target
 * aspect ratio centred in the view), can be moved and zoomed by touch, and crops to what lies
 * under the rectangle.
 */
public class GestureCropImageView extends TransformImageView {
    /**
     * The maximum scale is always this many times the minimum scale.
     */
    private static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10f;

    /**
     * Held in view coordinates; it stays empty while the size or ratio is not positive.
     */
    private final RectF mCropRect = new RectF();
    /**
     * A value of 0 or less is replaced by the picture's own width over height once a picture is
     * laid out.
     */
    private float mTargetAspectRatio;
    private float mMaxScale;
    /**
     * Set by calculateImageScaleBounds: the minimum is the scale at which the picture just covers
     * the rectangle.
     */
    private float mMinScale;
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = false;
    private boolean mSaveCrop = true;
    /**
     * Updated only by multi-pointer events, so pinch and rotation turn around the last two-finger
     * midpoint rather than the detector's own focus.
     */
    private float mMidPntX;
    private float mMidPntY;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private final ScaleGestureDetector mScaleDetector;
    private final RotationGestureDetector mRotateDetector;
    private final GestureDetector mGestureDetector;

    /**
     * Told the aspect ratio the crop rectangle takes once a picture sets it.
     */
    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Goes through the postScale override, so a pinch step that would leave the scale
                // bounds is dropped.
                postScale(detector.getScaleFactor(), mMidPntX, mMidPntY);
                return true;
            }
        });
        mRotateDetector = new RotationGestureDetector(new RotationGestureDetector.OnRotationGestureListener() {
            @Override
            public boolean onRotation(RotationGestureDetector rotationDetector) {
                postRotate(rotationDetector.getAngle(), mMidPntX, mMidPntY);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScaleEnabled) {
                    // Doubles the scale but caps it at the maximum. With a maximum of 5 and a
                    // current scale of 3, it zooms to 5.
                    zoomInImage(Math.min(getMaxScale(), getCurrentScale() * 2), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances are the previous position minus the current one, so they
                // are negated to make the picture follow the finger.
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        }, null, true);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /**
     * false: a crop only reports its ratios (onCropBitmapParams), no file is written.
     */
    public void setSaveCrop(boolean saveCrop) {
        mSaveCrop = saveCrop;
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    /**
     * Width over height of the crop rectangle; 0 takes the picture's own.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        // Before layout, the ratio is only stored, and setupImage uses it later.
        if (mBitmapLaidOut && getDrawable() != null) {
            if (mTargetAspectRatio <= 0) {
                mTargetAspectRatio = imageRatio();
            }
            // The rectangle must be computed before the scale bounds, which are derived from it,
            // and both before wrapping.
            computeCropRect();
            calculateImageScaleBounds();
            setImageToWrapCropBounds();
            if (mCropBoundsChangeListener != null) {
                mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
            }
        }
    }

    public RectF getCropRect() {
        // Returns a copy, so callers cannot move the live rectangle.
        return new RectF(mCropRect);
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Zooms to scale (as getCurrentScale() counts it) around the point; not past getMaxScale().
     */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale() && getCurrentScale() > 0) {
            // Turns an absolute scale into a factor: at current scale 2, a target of 3 becomes
            // postScale(1.5). The check on the current scale keeps the division away from 0.
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    /**
     * Zooms only between getMinScale() and getMaxScale().
     */
    @Override
    public void postScale(float deltaScale, float px, float py) {
        float target = getCurrentScale() * deltaScale;
        // A step that would cross a bound is skipped whole, not clamped. With a minimum of 1, a
        // current scale of 1.1 and a factor of 0.8, the target is 0.88, so nothing happens. A
        // factor of exactly 1 is also skipped.
        if ((deltaScale > 1 && target <= getMaxScale()) || (deltaScale < 1 && target >= getMinScale())) {
            super.postScale(deltaScale, px, py);
        }
    }

    @Override
    protected void setupImage() {
        if (mTargetAspectRatio <= 0) {
            mTargetAspectRatio = imageRatio();
        }
        computeCropRect();
        calculateImageScaleBounds();
        Drawable drawable = getDrawable();
        // Starts at the minimum scale, so the picture covers the rectangle with one side flush.
        // For example, a 2000x1000 picture in a 1000x1000 rectangle at (0,200) gets scale 1, tx
        // -500 and ty 200.
        float scale = mMinScale;
        float tx = (mCropRect.width() - drawable.getIntrinsicWidth() * scale) / 2f + mCropRect.left;
        float ty = (mCropRect.height() - drawable.getIntrinsicHeight() * scale) / 2f + mCropRect.top;
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(scale, scale);
        mCurrentImageMatrix.postTranslate(tx, ty);
        setImageMatrix(mCurrentImageMatrix);
        // The listener learns the ratio actually chosen, which may be the picture's own.
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
    }

    /**
     * Zooms and moves the picture, if it must, so that it covers the whole crop rectangle.
     */
    public void setImageToWrapCropBounds() {
        if (!mBitmapLaidOut || mCropRect.isEmpty()) {
            return;
        }
        // Works on the upright bounding box of the picture's corners, so a rotated picture is
        // judged by that box.
        RectF imageRect = RectUtils.trapToRect(mCurrentImageCorners);
        if (imageRect.width() <= 0 || imageRect.height() <= 0) {
            return;
        }
        if (imageRect.width() < mCropRect.width() || imageRect.height() < mCropRect.height()) {
            // Scales up by the larger shortfall around the box centre, calling the base postScale
            // so the min/max check cannot refuse it. For example, a box 800 wide over a rectangle
            // 1000 wide gives a factor of 1.25.
            float deltaScale = Math.max(mCropRect.width() / imageRect.width(),
                    mCropRect.height() / imageRect.height());
            super.postScale(deltaScale, imageRect.centerX(), imageRect.centerY());
            // The corners have changed, so the box is read again before the shift is measured.
            imageRect = RectUtils.trapToRect(mCurrentImageCorners);
        }
        float dx = 0;
        float dy = 0;
        // Once the box is at least as large as the rectangle, at most one side per axis can show a
        // gap. A box left at 50 over a rectangle left at 0 gives dx -50.
        if (imageRect.left > mCropRect.left) {
            dx = mCropRect.left - imageRect.left;
        } else if (imageRect.right < mCropRect.right) {
            dx = mCropRect.right - imageRect.right;
        }
        if (imageRect.top > mCropRect.top) {
            dy = mCropRect.top - imageRect.top;
        } else if (imageRect.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - imageRect.bottom;
        }
        postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mMidPntX = (event.getX(0) + event.getX(1)) / 2;
            mMidPntY = (event.getY(0) + event.getY(1)) / 2;
        }
        mGestureDetector.onTouchEvent(event);
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        if (mRotateEnabled) {
            mRotateDetector.onTouchEvent(event);
        }
        // Wrapping waits for the last finger to lift so the picture can pass the edges during a
        // gesture.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        // Always consumes the event so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Reports the crop as ratios of the picture (onCropBitmapParams, at once) and, when the crop is
     * saved, writes what lies under the crop rectangle to the output file in the background
     * (onBitmapCropped or onCropFailure, on the main thread).
     */
    public void cropAndSaveImage(final Bitmap.CompressFormat compressFormat, final int compressQuality,
                                 final BitmapCropCallback cropCallback) {
        // Wrapping first keeps the ratios below within the picture's bounds.
        setImageToWrapCropBounds();
        final Bitmap bitmap = getViewBitmap();
        if (bitmap == null || bitmap.isRecycled() || !mBitmapLaidOut) {
            cropCallback.onCropFailure(new NullPointerException("No picture to crop"));
            return;
        }
        RectF imageRect = RectUtils.trapToRect(mCurrentImageCorners);
        // These are ratios of the picture's bounding box. With the box left at -500 and 2000 wide,
        // and the rectangle left at 0 and 1000 wide, the offset is 0.25 and the width is 0.5.
        final float offsetXRatio = (mCropRect.left - imageRect.left) / imageRect.width();
        final float offsetYRatio = (mCropRect.top - imageRect.top) / imageRect.height();
        final float widthRatio = mCropRect.width() / imageRect.width();
        final float heightRatio = mCropRect.height() / imageRect.height();
        cropCallback.onCropBitmapParams(getImageInputPath(), getCurrentScale(), getCurrentAngle(),
                offsetXRatio, offsetYRatio, widthRatio, heightRatio);
        // When the crop is not saved, the ratios are the whole result and no file or thread is
        // used.
        if (!mSaveCrop) {
            return;
        }
        final String outputPath = getImageOutputPath();
        // Callbacks from the worker are posted through this handler so they run on the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        if (outputPath == null) {
            cropCallback.onCropFailure(new IllegalStateException("No output file for the crop"));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The ratios are scaled by the bitmap's own size, then clamped so the region stays
                // inside it with a side of at least 1. A 4000-wide bitmap with the ratios above
                // gives x 1000 and width 2000.
                final int x = clamp(Math.round(offsetXRatio * bitmap.getWidth()), 0, bitmap.getWidth() - 1);
                final int y = clamp(Math.round(offsetYRatio * bitmap.getHeight()), 0, bitmap.getHeight() - 1);
                final int width = clamp(Math.round(widthRatio * bitmap.getWidth()), 1, bitmap.getWidth() - x);
                final int height = clamp(Math.round(heightRatio * bitmap.getHeight()), 1, bitmap.getHeight() - y);
                try {
                    Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);
                    File output = new File(outputPath);
                    File parent = output.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // The finally block closes the stream even when compress fails or throws.
                    OutputStream out = new FileOutputStream(output);
                    try {
                        if (!cropped.compress(compressFormat, compressQuality, out)) {
                            throw new IOException("Could not write the cropped picture");
                        }
                    } finally {
                        out.close();
                    }
                    // createBitmap can return the source itself when the region is the whole
                    // bitmap, so only a separate copy is recycled.
                    if (cropped != bitmap) {
                        cropped.recycle();
                    }
                    final Uri resultUri = Uri.fromFile(output);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cropCallback.onBitmapCropped(resultUri, x, y, width, height);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cropCallback.onCropFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float imageRatio() {
        Drawable drawable = getDrawable();
        // Float division. For example, 4000x3000 gives about 1.333.
        return drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
    }

    /**
     * The largest rectangle of the target ratio centred in the view's content area.
     */
    private void computeCropRect() {
        float width = mThisWidth;
        float height = mThisHeight;
        if (width <= 0 || height <= 0 || mTargetAspectRatio <= 0) {
            mCropRect.setEmpty();
            return;
        }
        // Tries the full width first and falls back to the full height if that is too tall. At
        // 1080x1920 with ratio 0.5, the height 2160 exceeds 1920, so the rectangle becomes
        // 960x1920 with left at the padding plus 60.
        float cropWidth = width;
        float cropHeight = width / mTargetAspectRatio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * mTargetAspectRatio;
        }
        float left = getPaddingLeft() + (width - cropWidth) / 2f;
        float top = getPaddingTop() + (height - cropHeight) / 2f;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
    }

    private void calculateImageScaleBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || mCropRect.isEmpty()) {
            return;
        }
        float widthScale = mCropRect.width() / drawable.getIntrinsicWidth();
        float heightScale = mCropRect.height() / drawable.getIntrinsicHeight();
        // Takes the larger fit factor so the picture covers the rectangle rather than fitting
        // inside it.
        mMinScale = Math.max(widthScale, heightScale);
        mMaxScale = mMinScale * DEFAULT_MAX_SCALE_MULTIPLIER;
    }
}
