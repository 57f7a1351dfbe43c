/*
 * Lays out its visible children left to right in one row. The first child is as wide as the view
 * and the rest follow beyond its right edge; the whole view scrolls horizontally to reveal them.
 * onMeasure records menuWidth, the summed width of the buttons, which the touch handlers and
 * smoothExpand use as the scroll limit. A drag is taken from the children once it passes the touch
 * slop, followed with scrollTo, and settled with a 200 ms animation. With swipe disabled or no
 * buttons, touches pass through unchanged.
 */
package com.lorrero.feed.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with buttons behind it: the first child is the row's content, the other children
 * sit in a line to its right and come into view when the row is swiped to the left. A swipe that
 * passes half of the buttons' width opens the row, a shorter one closes it again.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move before a press counts as a drag, from the platform's
     * scaled value.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Kept so that a new settle animation cancels one still running, instead of both driving
     * scrollTo.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Jumps back without animation, so a disabled row never stays open.
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /**
     * Slides the buttons out of view.
     */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    public void smoothExpand() {
        smoothScrollTo(menuWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on each pass so the button widths are summed afresh; for example, two 80px buttons
        // give 160.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content is measured exactly to the row width, and its height becomes the
                // row's height. If the first child is gone, the height stays 0.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Buttons may be at most the row width and are forced to the content's height, so
                // they fill the row vertically.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed from x=0, not from the view's own bounds. With a 1080px row and
            // a 160px menu, the buttons span 1080 to 1240 and are fully shown once scrollX reaches
            // 160.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once past the slop, the gesture is taken from the children and the parent is
                    // told not to intercept, so a scrolling parent cannot take it mid-swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claims the gesture when a down event arrives here directly, so the moves that
                // follow also arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers x, which raises the scroll: scrollX 40, lastX 300
                // and x 280 give 60. The result is then clamped to 0..menuWidth.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Settles by the halfway rule: with menuWidth 160, scrollX 81 opens to 160 and
                    // 80 closes to 0. A tap without a move leaves the row where it is.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
