/*
 * Draws one bitmap under a scale and an origin: the picture point shown at the view's top-left
 * corner. Screen position is (picture point − origin) × scale. Pinch and animated double tap go
 * through zoomTo, and dragging shifts the origin. Every change is clamped by keepInBounds and
 * redrawn. resetScale sets the start scale from minScale, or from a pending ImageViewState that is
 * used once. Until a bitmap is set and the view has a size, gestures are not handled and the scale
 * stays at 1. A single tap becomes performClick.
 */
package com.lorrero.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

/**
 * View for long pictures: the picture fills the view's width (or fits inside it), is moved by
 * dragging, zoomed by pinch or double tap, and a tap is a click.
 */
public class SubsamplingScaleImageView extends View {
    /**
     * Values of minimumScaleType, read by minScale.
     */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private ImageViewState pendingState;
    /**
     * Screen pixels per picture pixel.
     */
    private float scale;
    /**
     * Picture point shown at the view's top-left corner.
     */
    private float originX;
    private float originY;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean quickScaleEnabled = true;
    /**
     * Double-tap animation length in milliseconds; the setter keeps it at 0 or above.
     */
    private int doubleTapZoomDuration = 500;
    private int doubleTapZoomDpi = 160;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled) {
                    return false;
                }
                // The new scale is relative to the current one; zoomTo clamps it to [minScale,
                // maxScale].
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (panEnabled) {
                    // A drag distance in screen pixels divided by scale gives picture pixels: at
                    // scale 2, 10 px moves the origin by 5. A positive distance, from the finger
                    // moving left or up, moves the origin right or down.
                    originX += distanceX / scale;
                    originY += distanceY / scale;
                    keepInBounds();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || !quickScaleEnabled || bitmap == null) {
                    return false;
                }
                final float from = scale;
                // Toggles between minScale and doubleTapScale; the 1% margin makes a scale that
                // only just reached the minimum count as unzoomed.
                final float to = scale > minScale() * 1.01f ? minScale() : doubleTapScale();
                final float focusX = e.getX();
                final float focusY = e.getY();
                ValueAnimator animator = ValueAnimator.ofFloat(from, to);
                animator.setDuration(doubleTapZoomDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Every animation frame zooms about the same tap point, so that point
                        // stays still on screen throughout.
                        zoomTo((Float) animation.getAnimatedValue(), focusX, focusY);
                    }
                });
                animator.start();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Turns a confirmed single tap into a click, so the view's OnClickListener fires.
                return performClick();
            }
        });
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = Math.max(0, durationMs);
    }

    /**
     * SCALE_TYPE_CENTER_INSIDE shows the whole picture at least; SCALE_TYPE_CENTER_CROP fills the
     * view at least.
     */
    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        // Changing the type discards the current zoom and pan.
        if (bitmap != null) {
            resetScale();
        }
    }

    /**
     * Density a double tap zooms to: at 160 a picture pixel becomes one dp.
     */
    public void setDoubleTapZoomDpi(int dpi) {
        this.doubleTapZoomDpi = dpi;
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        this.bitmap = imageSource.getBitmap();
        // pendingState is used once by resetScale; if the view is not measured yet, it stays
        // pending until onSizeChanged.
        this.pendingState = state;
        resetScale();
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    /**
     * The picture point shown at the view's centre.
     */
    public PointF getCenter() {
        // Adds half the view size, converted to picture units, to the top-left origin.
        return new PointF(originX + getWidth() / 2f / scale, originY + getHeight() / 2f / scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) {
            resetScale();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a bitmap the plain View handling applies and nothing zooms or pans.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // While a bitmap is shown, the parent is asked on every event not to intercept, so
            // gestures stay with this view.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        matrix.reset();
        // Translate first, then scale, so that screen = (p − origin) × scale.
        matrix.postTranslate(-originX, -originY);
        matrix.postScale(scale, scale);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void resetScale() {
        // An unmeasured view, or no bitmap, only resets the scale to 1; the origin and any pending
        // state are left for the next call.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            scale = 1f;
            return;
        }
        scale = minScale();
        float centerX = bitmap.getWidth() / 2f;
        float centerY = bitmap.getHeight() / 2f;
        if (pendingState != null) {
            // A saved scale below the current minimum is raised to the minimum.
            scale = Math.max(minScale(), pendingState.getScale());
            centerX = pendingState.getCenter().x;
            centerY = pendingState.getCenter().y;
            pendingState = null;
        }
        // Picks the origin that puts the chosen centre at the view's centre: view width 1080,
        // scale 2 and centre x 500 give an origin of 500 − 270 = 230.
        originX = centerX - getWidth() / 2f / scale;
        originY = centerY - getHeight() / 2f / scale;
        keepInBounds();
    }

    private float minScale() {
        float scaleX = getWidth() / (float) bitmap.getWidth();
        float scaleY = getHeight() / (float) bitmap.getHeight();
        // For a 1080x1920 view and a 1080x5000 bitmap, scaleX is 1 and scaleY is 0.384; inside
        // gives 0.384 (the whole picture), crop gives 1 (full width, scrolled vertically).
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
    }

    private float maxScale() {
        // Twice the larger of the minimum and the double-tap scale.
        return Math.max(minScale(), doubleTapScale()) * 2;
    }

    private float doubleTapScale() {
        float density = getResources().getDisplayMetrics().densityDpi;
        // Screen dpi divided by the target dpi: a 480 dpi screen at 160 gives 3. The result is
        // never below twice the minimum, so a double tap always zooms in noticeably.
        return Math.max(minScale() * 2, density / doubleTapZoomDpi);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        if (bitmap == null) {
            return;
        }
        newScale = Math.max(minScale(), Math.min(maxScale(), newScale));
        // The picture point under the focus is found before the scale changes, and the origin is
        // recomputed so that point stays under the focus afterwards.
        float pointX = originX + focusX / scale;
        float pointY = originY + focusY / scale;
        scale = newScale;
        originX = pointX - focusX / scale;
        originY = pointY - focusY / scale;
        keepInBounds();
        invalidate();
    }

    /**
     * A picture wider (taller) than the view stays over it; a smaller one stays centred.
     */
    private void keepInBounds() {
        float visibleWidth = getWidth() / scale;
        float visibleHeight = getHeight() / scale;
        // A picture narrower than the visible span gets a negative origin that centres it: 500
        // wide in 1000 visible gives −250. A wider one is clamped so no gap opens at either edge.
        if (bitmap.getWidth() <= visibleWidth) {
            originX = (bitmap.getWidth() - visibleWidth) / 2f;
        } else {
            originX = Math.max(0, Math.min(originX, bitmap.getWidth() - visibleWidth));
        }
        if (bitmap.getHeight() <= visibleHeight) {
            originY = (bitmap.getHeight() - visibleHeight) / 2f;
        } else {
            originY = Math.max(0, Math.min(originY, bitmap.getHeight() - visibleHeight));
        }
    }
}
