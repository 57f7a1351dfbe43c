/*
 * Overlay drawn over the picture: it dims everything outside the crop area, then draws an optional
 * 3 x 3 grid and frame. The crop area is the largest rectangle of the target ratio centred in the
 * padded content. It is recomputed on layout changes and on setTargetAspectRatio, using the same
 * sizing as GestureCropImageView's rectangle, so the two line up when both views share size and
 * padding. With the circle option, dimming leaves clear a circle inscribed in the rectangle, while
 * the grid and frame still follow the rectangle. Each setter redraws.
 */
package com.lorrero.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the picture: the colour that dims what lies outside the crop rectangle, the
 * rectangle's frame and its 3 x 3 grid.
 */
public class OverlayView extends View {
    /**
     * Stays empty, and nothing is drawn, until the content size and the ratio are both positive.
     * getCropViewRect hands out this object itself, not a copy.
     */
    private final RectF mCropViewRect = new RectF();
    /**
     * Rebuilt together with the rectangle, so the circle always matches it.
     */
    private final Path mCircularPath = new Path();
    private final Paint mDimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTargetAspectRatio;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private boolean mCircleDimmedLayer = false;
    /**
     * ARGB colour: translucent black.
     */
    private int mDimmedColor = 0x8C000000;
    /**
     * Content size without padding, set in setupCropBounds.
     */
    protected int mThisWidth;
    protected int mThisHeight;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        // Density as the stroke width gives lines one density-independent pixel wide.
        mFramePaint.setStrokeWidth(density);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0x80FFFFFF);
        mGridPaint.setStrokeWidth(density);
        mDimmedPaint.setStyle(Paint.Style.FILL);
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    public int getThisWidth() {
        return mThisWidth;
    }

    public int getThisHeight() {
        return mThisHeight;
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        mShowCropFrame = showCropFrame;
        invalidate();
    }

    public boolean isShowCropGrid() {
        return mShowCropGrid;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    /**
     * A ratio of 0 or less empties the rectangle here; no picture ratio is taken in its place.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        setupCropBounds();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When the bounds have not changed, the existing rectangle is kept.
        if (changed) {
            setupCropBounds();
        }
    }

    /**
     * The largest rectangle of the target ratio centred in the content area (the same rectangle
     * the picture view crops to).
     */
    private void setupCropBounds() {
        mThisWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mThisHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mThisWidth <= 0 || mThisHeight <= 0 || mTargetAspectRatio <= 0) {
            mCropViewRect.setEmpty();
            return;
        }
        // Tries the full width first and falls back to the full height if that is too tall, as the
        // picture view does. At 1080x1920 with ratio 1, the rectangle is 1080x1080 with top at the
        // padding plus 420.
        float cropWidth = mThisWidth;
        float cropHeight = mThisWidth / mTargetAspectRatio;
        if (cropHeight > mThisHeight) {
            cropHeight = mThisHeight;
            cropWidth = mThisHeight * mTargetAspectRatio;
        }
        float left = getPaddingLeft() + (mThisWidth - cropWidth) / 2f;
        float top = getPaddingTop() + (mThisHeight - cropHeight) / 2f;
        mCropViewRect.set(left, top, left + cropWidth, top + cropHeight);
        mCircularPath.reset();
        mCircularPath.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropViewRect.isEmpty()) {
            return;
        }
        // The clip is saved and restored around the dimming so that the grid and frame drawn
        // afterwards are not clipped away.
        canvas.save();
        if (mCircleDimmedLayer) {
            clipOut(canvas, mCircularPath, null);
        } else {
            clipOut(canvas, null, mCropViewRect);
        }
        // With the inside clipped out, this fills only the area outside the rectangle or circle.
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            // Two lines per axis, at one and two thirds. A rectangle 900 wide starting at x 90
            // gets lines at 390 and 690.
            for (int i = 1; i < 3; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / 3f;
                float y = mCropViewRect.top + mCropViewRect.height() * i / 3f;
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mGridPaint);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mFramePaint);
        }
    }

    @SuppressWarnings("deprecation")
    private static void clipOut(Canvas canvas, Path path, RectF rect) {
        // From API level 26, the clipOut calls are used, and the deprecated DIFFERENCE operation
        // serves older levels. Callers pass exactly one of path or rect.
        if (Build.VERSION.SDK_INT >= 26) {
            if (path != null) {
                canvas.clipOutPath(path);
            } else {
                canvas.clipOutRect(rect);
            }
        } else if (path != null) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(rect, Region.Op.DIFFERENCE);
        }
    }
}
