/*
 * Keeps one Dot per visible slot, min(page count, visible count) of them, and a windowStart so
 * that dot i stands for page windowStart + i. Setting either count rebuilds the list and returns
 * to page 0. onPageChange clamps the page and slides the window just far enough to include it.
 * updateStates then gives each dot a state, and onDraw turns that state into a paint and a radius.
 * onMeasure and onDraw size the row from the same dot count, radius and margin.
 */
package com.lorrero.base.widget.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.base.R;
import com.lorrero.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Page dots that show at most setVisibleDotCounts dots at once. With more pages than that, the
 * window of dots follows the current page, and the dots at an edge beyond which more pages lie are
 * drawn smaller.
 */
public class InstaDotView extends View {

    /**
     * Window size used until setVisibleDotCounts is called.
     */
    private static final int DEFAULT_VISIBLE_DOTS = 6;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes fixed at construction; measuring and drawing both use them, so they set the
     * view's width.
     */
    private final float dotRadius;
    private final float dotMargin;
    private final List<Dot> dots = new ArrayList<>();

    private int noOfPages;
    private int visibleDotCounts = DEFAULT_VISIBLE_DOTS;
    /**
     * currentPage is an absolute page index; windowStart is the page under the first dot, and
     * onPageChange keeps windowStart + dots.size() no greater than noOfPages.
     */
    private int currentPage;
    private int windowStart;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activePaint.setColor(getResources().getColor(R.color.color_333333));
        inactivePaint.setColor(getResources().getColor(R.color.color_D8D8D8));
        dotRadius = DensityUtils.dp2px(3);
        dotMargin = DensityUtils.dp2px(6);
    }

    public void setNoOfPages(int noOfPages) {
        // A negative count becomes 0, which leaves no dots and makes onPageChange return at once.
        this.noOfPages = Math.max(0, noOfPages);
        rebuild();
    }

    public void setVisibleDotCounts(int visibleDotCounts) {
        // At least one dot is always shown when there are pages.
        this.visibleDotCounts = Math.max(1, visibleDotCounts);
        rebuild();
    }

    /**
     * Call this after setNoOfPages and setVisibleDotCounts, because each of those resets the page
     * to 0.
     */
    public void setInitPage(int page) {
        onPageChange(page);
    }

    public void onPageChange(int page) {
        if (noOfPages == 0) {
            return;
        }
        // Example: 10 pages, 6 dots, windowStart 0; page 7 gives windowStart = 7 - 6 + 1 = 2, so
        // the dots show pages 2..7 and page 7 sits on the last dot, while a later page 1 moves
        // windowStart back to 1.
        currentPage = Math.max(0, Math.min(noOfPages - 1, page));
        int shown = dots.size();
        if (currentPage < windowStart) {
            windowStart = currentPage;
        } else if (currentPage >= windowStart + shown) {
            windowStart = currentPage - shown + 1;
        }
        updateStates();
        invalidate();
    }

    private void rebuild() {
        dots.clear();
        // With 3 pages and 6 visible, only 3 dots exist and neither edge shrinks, because no page
        // lies outside the window.
        int shown = Math.min(noOfPages, visibleDotCounts);
        for (int i = 0; i < shown; i++) {
            dots.add(new Dot());
        }
        windowStart = 0;
        currentPage = 0;
        updateStates();
        // The dot count sets the measured width, so layout must run again as well as drawing.
        requestLayout();
        invalidate();
    }

    private void updateStates() {
        int shown = dots.size();
        boolean moreBefore = windowStart > 0;
        boolean moreAfter = windowStart + shown < noOfPages;
        for (int i = 0; i < shown; i++) {
            Dot.DotState state;
            // The active check comes first, so the current page stays full size and coloured even
            // when it is on an edge dot.
            if (windowStart + i == currentPage) {
                state = Dot.DotState.ACTIVE;
            } else if ((i == 0 && moreBefore) || (i == shown - 1 && moreAfter)) {
                state = Dot.DotState.SMALL;
            } else if ((i == 1 && moreBefore) || (i == shown - 2 && moreAfter)) {
                state = Dot.DotState.MEDIUM;
            } else {
                state = Dot.DotState.INACTIVE;
            }
            dots.get(i).setState(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = dots.size();
        // Width is count diameters plus count - 1 gaps, e.g. 6 dots of 3dp radius with 6dp margins
        // give 36dp + 30dp = 66dp plus padding; resolveSize lets the parent's limit win.
        int width = (int) Math.ceil(count * 2 * dotRadius + Math.max(0, count - 1) * dotMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = dots.size();
        float contentWidth = count * 2 * dotRadius + Math.max(0, count - 1) * dotMargin;
        // Centres the row in the full view width and starts at the first dot's centre.
        float x = (getWidth() - contentWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (Dot dot : dots) {
            float radius = dotRadius;
            Paint paint = inactivePaint;
            switch (dot.getState()) {
                case ACTIVE:
                    paint = activePaint;
                    break;
                case MEDIUM:
                    // Shrunken dots keep the inactive paint, and x still advances by a full
                    // diameter, so spacing stays even.
                    radius = dotRadius * 0.7f;
                    break;
                case SMALL:
                    radius = dotRadius * 0.45f;
                    break;
                default:
                    break;
            }
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * dotRadius + dotMargin;
        }
    }
}
