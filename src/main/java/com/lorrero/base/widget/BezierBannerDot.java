package com.lorrero.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page dots for a pager: one dot per page, the current one in the strong colour, sliding to the
 * next while the page is dragged. For a looping banner, attachToViewpager(pager, count) names
 * the real number of pages and the pager's position is taken modulo it.
 */
public class BezierBannerDot extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;
    private float offset;

    public BezierBannerDot(Context context) {
        this(context, null);
    }

    public BezierBannerDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        normalPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    public void attachToViewpager(ViewPager viewPager) {
        attachToViewpager(viewPager, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
    }

    public void attachToViewpager(ViewPager viewPager, int realCount) {
        count = realCount;
        current = count > 0 ? viewPager.getCurrentItem() % count : 0;
        offset = 0f;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (count > 0) {
                    current = position % count;
                    offset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (count > 0) {
                    current = position % count;
                    offset = 0f;
                    invalidate();
                }
            }
        });
        requestLayout();
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * spacing;
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        float step = 2 * radius + spacing;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, normalPaint);
        }
        float from = startX + current * step;
        float to = startX + ((current + 1) % count) * step;
        float x = current + 1 < count ? from + (to - from) * offset : from;
        canvas.drawCircle(x, cy, radius, selectedPaint);
    }
}
