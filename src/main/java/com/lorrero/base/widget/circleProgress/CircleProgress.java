/*
 * Draws a ring over the full view bounds and a second arc over it, which starts at the top and
 * sweeps clockwise by value / maxValue. The same share is shown as a rounded percent in the
 * centre. Both arcs use one stroke width, and the rect is inset by half of it so the stroke stays
 * inside the view. The arc's sweep gradient is built in onDraw the first time the view has a
 * width, and setGradientColors clears it so the next draw builds it from the new colours.
 */
package com.lorrero.base.widget.circleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round progress: a grey ring with an arc over it for value / maxValue, and the percent in the
 * middle.
 */
public class CircleProgress extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * One colour given three times, so the arc is one plain colour until setGradientColors is
     * called.
     */
    private int[] mGradientColors = {0xFF4A90E2, 0xFF4A90E2, 0xFF4A90E2};
    private float mValue;
    private float mMaxValue = 100f;
    private final float mStrokeWidth;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setColor(0x55FFFFFF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setGradientColors(int[] colors) {
        mGradientColors = colors;
        mArcPaint.setShader(null);
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        // Clamped against the maximum set at the time, so the maximum must be set first; e.g. 150
        // with max 100 is stored as 100.
        mValue = Math.max(0f, Math.min(value, mMaxValue));
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        if (mArcPaint.getShader() == null && getWidth() > 0) {
            mArcPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, mGradientColors, null));
        }
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // A maximum of 0 or less shows an empty arc and 0% instead of dividing by it; e.g. 25 of
        // 100 sweeps 90° and shows 25%.
        float fraction = mMaxValue > 0 ? mValue / mMaxValue : 0f;
        canvas.drawArc(mRect, -90, 360 * fraction, false, mArcPaint);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the glyphs sit centred on the middle.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, y, mTextPaint);
    }
}
