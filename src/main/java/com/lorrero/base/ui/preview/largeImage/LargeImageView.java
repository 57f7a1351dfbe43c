/*
 * Draws one picture fitted to the view and centred, then multiplied by a zoom factor and shifted
 * by a pan offset. The zoom and pan live in scale, offsetX and offsetY, and the gesture callbacks
 * change them only through setScale or onScroll. Each change clamps the offsets and invalidates,
 * and onDraw rebuilds its matrix from getImageBounds. Each setImage overload starts the new
 * picture at the fitted size. The factory overload decodes through BlockImageLoader, and a result
 * is dropped when pendingFactory no longer holds the factory it came from.
 */
package com.lorrero.base.ui.preview.largeImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.lorrero.base.ui.preview.largeImage.factory.BitmapDecoderFactory;

/**
 * Shows one picture fitted to the view, centred. Pinch or a double tap zooms in (up to
 * MAX_SCALE times), a drag moves the zoomed picture, a single tap is a click. The view takes no touches itself: its
 * parent hands them to onTouchEvent (see PhotoDragRelativeLayoutV2).
 */
public class LargeImageView extends View implements ILargeImageView {
    /**
     * setScale clamps scale into 1..MAX_SCALE, so 1 is the fitted size and 4 is four times that
     * size.
     */
    private static final float MAX_SCALE = 4f;

    private Drawable drawable;
    /**
     * Zoom relative to the fitted size; the offsets are pixels added to the centred position, and
     * clampOffsets keeps them at 0 while scale is 1.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /**
     * Reset and rebuilt at the start of every drawn picture, so nothing from the last frame
     * carries over.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private BlockImageLoader.OnImageLoadListener onImageLoadListener;
    /**
     * The last factory given to setImage(factory); the other overloads clear it so that a decode
     * still running cannot replace their picture.
     */
    private BitmapDecoderFactory pendingFactory;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor multiplies the current zoom: at scale 2 a factor of 1.5
                // asks for 3, and setScale then clamps it.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to the fitted size; at the fitted size a double tap
                // zooms to 2.
                setScale(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning only applies when zoomed; at scale 1 clampOffsets would zero the offsets
                // anyway.
                if (scale > 1f) {
                    // distanceX/Y is the last position minus the new one, so subtracting it moves
                    // the picture with the finger.
                    offsetX -= distanceX;
                    offsetY -= distanceY;
                    clampOffsets();
                    invalidate();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setImage(Drawable drawable) {
        pendingFactory = null;
        this.drawable = drawable;
        resetScale();
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // A null bitmap clears the picture.
        setImage(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Decodes the picture off the main thread, sampled to about twice the screen size so that
     * zooming stays sharp, then shows it and tells the load listener.
     */
    @Override
    public void setImage(final BitmapDecoderFactory factory) {
        pendingFactory = factory;
        // For a 1080 x 2340 screen this asks for at most 4680 px on a side.
        int maxSide = 2 * Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        BlockImageLoader.load(factory, maxSide, new BlockImageLoader.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Identity check: a later setImage call replaced or cleared the factory, so this
                // result is stale and is dropped.
                if (pendingFactory != factory) {
                    return;
                }
                pendingFactory = null;
                // A null bitmap keeps the picture shown before, but the listener is still told
                // that loading finished.
                if (bitmap != null) {
                    drawable = new BitmapDrawable(getResources(), bitmap);
                    resetScale();
                }
                if (onImageLoadListener != null) {
                    onImageLoadListener.onBlockImageLoadFinished();
                }
            }
        });
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public ImageView getGifImageView() {
        return null;
    }

    @Override
    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener() {
        return onImageLoadListener;
    }

    @Override
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener) {
        this.onImageLoadListener = listener;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float newScale) {
        // For example, 0.5 becomes 1 and 6 becomes 4; the offsets are clamped again for the new
        // size.
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        clampOffsets();
        invalidate();
    }

    private void resetScale() {
        scale = 1f;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    /**
     * Height of the picture as shown now, in px (0 without a picture).
     */
    public int getImageScreenHeight() {
        RectF bounds = getImageBounds();
        return bounds == null ? 0 : Math.round(bounds.height());
    }

    /**
     * Fit-centre factor, which needs a non-null drawable. For a 1080 x 1920 view and a 2000 x 1000
     * picture, min(0.54, 1.92) = 0.54 shows it at 1080 x 540. It returns 1 while the view is not
     * laid out or the size is unknown.
     */
    private float baseScale() {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0 || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / w, (float) getHeight() / h);
    }

    /**
     * Returns the picture's rectangle in view pixels: null without a picture, and the whole view
     * for a drawable with no intrinsic size.
     */
    private RectF getImageBounds() {
        if (drawable == null) {
            return null;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        float s = baseScale() * scale;
        // Centres the picture first, then applies the pan. In the example above at scale 1, top =
        // (1920 - 540) / 2 = 690.
        float left = (getWidth() - w * s) / 2f + offsetX;
        float top = (getHeight() - h * s) / 2f + offsetY;
        return new RectF(left, top, left + w * s, top + h * s);
    }

    /**
     * An axis where the zoomed picture is larger than the view may pan until one edge meets the
     * view edge; a smaller axis stays centred. At scale 2 in the example, maxX = (2160 - 1080) / 2
     * = 540 and maxY = 0, because 1080 < 1920.
     */
    private void clampOffsets() {
        if (drawable == null || scale <= 1f) {
            offsetX = 0;
            offsetY = 0;
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        float s = baseScale() * scale;
        float maxX = Math.max(0, (w * s - getWidth()) / 2f);
        float maxY = Math.max(0, (h * s - getHeight()) / 2f);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches come through the parent, which calls onTouchEvent itself.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Only while zoomed; at the fitted size the parent can still take the drag.
        if (scale > 1f && getParent() != null) {
            // A zoomed picture keeps the sideways drags from the pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Without an intrinsic size the drawable is stretched over the view and zoom has no
        // effect.
        if (w <= 0 || h <= 0) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
            return;
        }
        RectF bounds = getImageBounds();
        float s = baseScale() * scale;
        // The scale is applied before the translation, so the intrinsic-size bounds land exactly
        // on the getImageBounds rectangle.
        matrix.reset();
        matrix.postScale(s, s);
        matrix.postTranslate(bounds.left, bounds.top);
        drawable.setBounds(0, 0, w, h);
        // Save and restore keep the matrix from affecting whatever is drawn on the canvas
        // afterwards.
        int save = canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
