/*
 * Shows a decoded picture through one matrix and keeps that matrix, the picture's four corners and
 * its center (in view coordinates) in step. setImageUri decodes on the calling thread and
 * setImageBitmap installs the result. Once both the picture and the view have a size,
 * onImageLaidOut records the untransformed corners, calls setupImage and reports onLoadComplete.
 * After that every change goes through setImageMatrix, which remaps the stored points, so the
 * post* methods and subclasses can read current corners from mCurrentImageCorners. The flags
 * mBitmapDecoded and mBitmapLaidOut let onLayout finish a picture that arrived before the view had
 * a size.
 */
package com.lorrero.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.exifinterface.media.ExifInterface;

import com.lorrero.ucrop.util.RectUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image view that loads a picture from a Uri (turned upright by its EXIF orientation) and moves,
 * zooms and turns it by a matrix, keeping track of where the picture's corners are on screen.
 */
public class TransformImageView extends AppCompatImageView {
    /**
     * Upper bound in pixels for each side of the decoded bitmap; decodeUpright doubles the sample
     * size until both sides fit under it.
     */
    private static final int MAX_BITMAP_SIZE = 4096;

    /**
     * Four mapped corners as x,y pairs in view coordinates, recomputed after every matrix change;
     * all zeros until the first layout.
     */
    protected final float[] mCurrentImageCorners = new float[8];
    protected final float[] mCurrentImageCenter = new float[2];
    /**
     * Scratch buffer shared by every getMatrixValue call; each call overwrites all nine values.
     */
    private final float[] mMatrixValues = new float[9];
    /**
     * The matrix actually applied; the post* methods change it in place and then push it back
     * through setImageMatrix.
     */
    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected int mThisWidth;
    protected int mThisHeight;
    protected TransformImageListener mTransformImageListener;
    /**
     * Corners and center in the picture's own pixel space, before any matrix; null until
     * onImageLaidOut, which keeps updateCurrentImagePoints from mapping anything earlier.
     */
    private float[] mInitialImageCorners;
    private float[] mInitialImageCenter;
    protected boolean mBitmapDecoded = false;
    /**
     * Cleared by each setImageBitmap and set by onImageLaidOut, so each bitmap is placed once.
     */
    protected boolean mBitmapLaidOut = false;
    private String mImageInputPath;
    private String mImageOutputPath;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any scale type other than MATRIX is ignored, so nothing can make the view draw with a
        // matrix other than the one the corners are computed from.
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        }
    }

    /**
     * Loads the picture at imageUri; outputUri is where a saved crop goes (may be null when the
     * crop is not saved). A picture that can't be read is reported to onLoadFailure.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        // Paths are stored before decoding, so they stay set even when the decode fails.
        mImageInputPath = imageUri == null ? null : imageUri.getPath();
        mImageOutputPath = outputUri == null ? null : outputUri.getPath();
        try {
            Bitmap bitmap = decodeUpright(imageUri);
            // Set only after a successful decode; a failure goes to onLoadFailure and leaves the
            // shown picture as it was.
            mBitmapDecoded = true;
            setImageBitmap(bitmap);
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
        }
    }

    public String getImageInputPath() {
        return mImageInputPath;
    }

    public String getImageOutputPath() {
        return mImageOutputPath;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Reset first so the new picture gets placed again even if an earlier one was already laid
        // out.
        mBitmapLaidOut = false;
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        // With a known size the picture is placed at once; otherwise requestLayout leads to
        // onLayout, which places it if it came from setImageUri (mBitmapDecoded set,
        // mBitmapLaidOut cleared).
        if (getWidth() > 0 && getHeight() > 0) {
            measureContent();
            onImageLaidOut();
        } else {
            requestLayout();
        }
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        // Null when no drawable is set or the drawable is not a BitmapDrawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * 1 when a picture pixel is a screen pixel.
     */
    public float getCurrentScale() {
        return getMatrixScale(mCurrentImageMatrix);
    }

    public float getMatrixScale(Matrix matrix) {
        // For uniform scale s and rotation a, MSCALE_X is s·cos a and MSKEW_Y is s·sin a, so the
        // root gives s at any angle; e.g. scale 2 turned 90° has values 0 and 2 and gives 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public float getCurrentAngle() {
        // MSKEW_X is -s·sin a, so the negated atan2 gives a in degrees; e.g. after postRotate(90)
        // MSKEW_X is -1 and MSCALE_X 0, atan2 gives -90 and the result is 90.
        return -(float) (Math.atan2(getMatrixValue(mCurrentImageMatrix, Matrix.MSKEW_X),
                getMatrixValue(mCurrentImageMatrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    }

    protected float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[valueIndex];
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        // The view's matrix and the tracked copy are set together and the points remapped, so the
        // corners follow what is drawn; the post* methods pass mCurrentImageMatrix itself, so the
        // copy changes nothing there.
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    public float[] getmCurrentImageCorners() {
        // Returns the live array, not a copy; a caller that keeps it sees each later update.
        return mCurrentImageCorners;
    }

    public void postScale(float deltaScale, float px, float py) {
        // A zero factor is skipped; any other factor, 1 included, is applied and reports the
        // resulting absolute scale, not the factor.
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getMatrixScale(mCurrentImageMatrix));
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        // Skipped when both deltas are zero; moves are not reported to the listener.
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        // Skipped at zero; the listener gets the absolute angle after the turn.
        if (deltaAngle != 0) {
            mCurrentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Content is re-measured when the bounds change or a decoded picture still waits to be
        // placed; without a decoded picture only the size is updated.
        if (changed || (mBitmapDecoded && !mBitmapLaidOut)) {
            measureContent();
            if (mBitmapDecoded) {
                onImageLaidOut();
            }
        }
    }

    private void measureContent() {
        // Padding is taken off so mThisWidth and mThisHeight give the area the picture may use.
        mThisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        mThisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * The picture and the view both have their sizes: the picture is placed (setupImage) and the
     * listener told.
     */
    protected void onImageLaidOut() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // With these the untransformed rectangle runs from (0,0) to (w,h), so its center is (w/2,
        // h/2).
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        RectF initialImageRect = new RectF(0, 0, w, h);
        mInitialImageCorners = RectUtils.getCornersFromRect(initialImageRect);
        mInitialImageCenter = new float[]{initialImageRect.centerX(), initialImageRect.centerY()};
        // Initial points and the flag are set before setupImage, so any setImageMatrix call it
        // makes already maps the new corners; onLoadComplete comes only after placement.
        mBitmapLaidOut = true;
        setupImage();
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    /**
     * Places a newly laid-out picture.
     */
    protected void setupImage() {
    }

    private void updateCurrentImagePoints() {
        // No picture placed yet, so there is nothing to map and the current arrays keep their
        // values.
        if (mInitialImageCorners == null) {
            return;
        }
        // mapPoints writes the transformed x,y pairs: four corners into eight floats, the center
        // into two.
        mCurrentImageMatrix.mapPoints(mCurrentImageCorners, mInitialImageCorners);
        mCurrentImageMatrix.mapPoints(mCurrentImageCenter, mInitialImageCenter);
    }

    private Bitmap decodeUpright(Uri uri) throws IOException {
        // A null Uri becomes an IOException so setImageUri reports it through onLoadFailure.
        if (uri == null) {
            throw new IOException("No picture given");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size: no bitmap is returned, outWidth and outHeight are
        // filled, and the check below treats non-positive values as unreadable.
        options.inJustDecodeBounds = true;
        // A stream can't be rewound after the size pass, so each pass opens its own.
        InputStream bounds = getContext().getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(bounds, null, options);
        } finally {
            if (bounds != null) {
                bounds.close();
            }
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot read the picture " + uri);
        }
        int sampleSize = 1;
        // Sample sizes are powers of two; e.g. 10000×3000 tries 1, then 2 (5000 is still too
        // wide), and stops at 4, giving about 2500×750.
        while (options.outWidth / sampleSize > MAX_BITMAP_SIZE || options.outHeight / sampleSize > MAX_BITMAP_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode the picture " + uri);
        }
        int degrees = exifDegrees(uri);
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            // Rotation is applied after sampling, so a 90 or 270 degree turn swaps the sampled
            // width and height; filtering smooths the rotated pixels.
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
            // createBitmap may return the source itself, which must not be recycled in that case.
            if (upright != bitmap) {
                bitmap.recycle();
            }
            bitmap = upright;
        }
        return bitmap;
    }

    private int exifDegrees(Uri uri) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            // A third stream, opened only to read the EXIF header.
            if (in == null) {
                return 0;
            }
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
