/*
 * Places the picture through two matrices: baseMatrix fits its intrinsic size centred into the
 * padded view, and suppMatrix holds the user's zoom and pan on top of that fit. The scale
 * detector, the gesture detector and the double tap change only suppMatrix. Each change then goes
 * through applyMatrix, which first clamps suppMatrix with keepInBounds and then hands base times
 * supp to the view as its image matrix. A new drawable or a new view size rebuilds baseMatrix.
 * Because getScale reads suppMatrix alone, 1 always means "fits the view".
 */
package com.lorrero.picture.lib.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the preview: the picture fits the view, and can be zoomed (pinch or double tap,
 * 1x to 3x) and moved while zoomed. A single tap is reported to the OnViewTapListener.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Upper bound of suppMatrix's scale, and also the zoom that a double tap from 1x jumps to.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * Fit of the drawable into the padded view, rebuilt by updateBaseMatrix; the user's gestures
     * never touch it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan in view coordinates, kept between 1x and MAX_SCALE by the gesture
     * code and nudged by keepInBounds.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused holder of the product handed to setImageMatrix, so no matrix is allocated per frame.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch rectangle for keepInBounds: where the drawable lands on screen under the current
     * matrices.
     */
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes to super directly because this class's setScaleType ignores every call, and
        // setImageMatrix only has an effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the factor so the resulting scale stays within [1, MAX_SCALE]; at scale
                // 2.5 with factor 1.5 the target 3.75 becomes factor 3 / 2.5 = 1.2, landing
                // exactly on 3.
                float target = getScale() * factor;
                if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                } else if (target < 1f) {
                    factor = 1f / getScale();
                }
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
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
                // Panning only while zoomed; at 1x keepInBounds would pull the picture straight
                // back to centre anyway.
                if (getScale() > 1f) {
                    // The distances are previous minus current position, so they are negated to
                    // make the picture follow the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom returns to the fit, otherwise the picture jumps to
                // MAX_SCALE about the tapped point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.setScale(MAX_SCALE, MAX_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /**
     * 1 when the picture just fits the view.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // suppMatrix is only ever scaled uniformly, so its X scale is the zoom relative to the
        // fit.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // always MATRIX: the view places the picture itself
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix == null) {
            // called by the base constructor, before the fields are set
            return;
        }
        // A new picture starts unzoomed, and its fit is computed from its own size.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit, so baseMatrix is rebuilt and suppMatrix is clamped
        // again.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A second pointer also keeps the gesture, so a pinch that starts at 1x is not taken over
        // by the parent.
        ViewParent parent = getParent();
        if (parent != null) {
            // A zoomed picture keeps the drag; at 1x the parent (a pager) may take it.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, an unmeasured view or no intrinsic size, baseMatrix stays the
        // identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly to fit and centres the result: a 2000x1000 drawable in a
            // 1000x1000 area becomes 1000x500 with its top at 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Reapplied so suppMatrix is clamped against the new base.
        applyMatrix();
    }

    private void applyMatrix() {
        // Must run before drawMatrix is built, because it changes suppMatrix.
        keepInBounds();
        drawMatrix.set(baseMatrix);
        // Base first, then supp, so suppMatrix's translations and focus points are in view pixels.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * A zoomed picture may not leave a gap at an edge it covers.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Copy, so the projection leaves baseMatrix untouched.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        float width = getWidth();
        float height = getHeight();
        float dx = 0;
        float dy = 0;
        // Along each axis, a picture narrower than the view is centred; a wider one has any gap at
        // an edge pulled shut. With a 1000-wide view and an 800-wide picture at left 50, dx = 100
        // - 50 = 50.
        if (displayRect.width() <= width) {
            dx = (width - displayRect.width()) / 2 - displayRect.left;
        } else if (displayRect.left > 0) {
            dx = -displayRect.left;
        } else if (displayRect.right < width) {
            dx = width - displayRect.right;
        }
        if (displayRect.height() <= height) {
            dy = (height - displayRect.height()) / 2 - displayRect.top;
        } else if (displayRect.top > 0) {
            dy = -displayRect.top;
        } else if (displayRect.bottom < height) {
            dy = height - displayRect.bottom;
        }
        // The correction is appended to suppMatrix, so it persists into later gestures.
        suppMatrix.postTranslate(dx, dy);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
