package com.lorrero.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.base.R;
import com.lorrero.base.util.DensityUtils;

/**
 * A column of index letters (see setASCII) on the edge of a list. Touching or sliding over it tells
 * the OnAlphaTouch listener which letter is under the finger, once per letter reached.
 */
public class FastForwardView extends View {

    public interface OnAlphaTouch {
        void onAlphaTouch(int index, String msg);
    }

    private String[] ascii = new String[0];
    private OnAlphaTouch onAlphaTouch;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int letterHeight;
    private final int horizontalPadding;
    private int touchedIndex = -1;

    public FastForwardView(Context context) {
        this(context, null);
    }

    public FastForwardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastForwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DensityUtils.dp2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
        letterHeight = (int) DensityUtils.dp2px(16);
        horizontalPadding = (int) DensityUtils.dp2px(6);
    }

    public void setASCII(String[] ascii) {
        this.ascii = ascii == null ? new String[0] : ascii;
        touchedIndex = -1;
        invalidate();
    }

    public void setOnAlphaTouch(OnAlphaTouch onAlphaTouch) {
        this.onAlphaTouch = onAlphaTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String letter : ascii) {
            maxWidth = Math.max(maxWidth, paint.measureText(letter));
        }
        int width = (int) Math.ceil(maxWidth) + 2 * horizontalPadding;
        int height = letterHeight * ascii.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The letters sit in a block centred vertically in the view.
     */
    private int blockTop() {
        return (getHeight() - letterHeight * ascii.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = blockTop();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineOffset = (letterHeight - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < ascii.length; i++) {
            paint.setColor(getResources().getColor(i == touchedIndex ? R.color.color_4A90E2 : R.color.color_999999));
            canvas.drawText(ascii[i], getWidth() / 2f, top + i * letterHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ascii.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) Math.floor((event.getY() - blockTop()) / letterHeight);
                index = Math.max(0, Math.min(ascii.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onAlphaTouch != null) {
                        onAlphaTouch.onAlphaTouch(index, ascii[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
