/*
 * Moves the first child down with the user's pull and decides on release whether to close. Two
 * paths feed the same moveBy. With nested scrolling, the scrolling child reports through
 * onNestedScroll and onNestedPreScroll the scroll it could not use. With the flag set, those
 * callbacks are refused and onInterceptTouchEvent and onTouchEvent follow the finger instead. The
 * child's translationY is the shared state: moveBy keeps it at 0 or above, and settle reads it at
 * the end of either gesture to choose between the two listener calls.
 */
package com.lorrero.lorrero.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Frame that lets its content be pulled down to close the page. A downward pull that the scrolling
 * child does not use (it is already at its top) moves the content down; released beyond a quarter
 * of the height it reports onDismiss, otherwise the content goes back and onCancel is reported.
 * With setIgnoreNestedScroll(true) (content that does not scroll) the frame takes the drag itself.
 */
public class DismissFrameLayout extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss();

        void onCancel();
    }

    /**
     * May be null; settle then reports nothing, though a short pull still springs back.
     */
    private OnDismissListener dismissListener;
    /**
     * Set before the gesture: true refuses nested scroll in onStartNestedScroll and turns on the
     * touch path in the two touch methods.
     */
    private boolean ignoreNestedScroll;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Set by onInterceptTouchEvent once a downward drag passes the slop; while it is true, the
     * frame takes the rest of the gesture from its children.
     */
    private boolean dragging;

    public DismissFrameLayout(Context context) {
        this(context, null);
    }

    public DismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setIgnoreNestedScroll(boolean ignore) {
        this.ignoreNestedScroll = ignore;
    }

    /**
     * The pull acts only on the first child; with no child, every move and settle does nothing.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Clamps at 0, so the content never goes above its resting place; for example, at 20 a move of
     * -50 gives 0.
     */
    private void moveBy(float dy) {
        View content = content();
        if (content != null) {
            content.setTranslationY(Math.max(0, content.getTranslationY() + dy));
        }
    }

    /**
     * Returns at once when the content is at rest, so an ordinary scroll that ends reports
     * nothing. The limit is a quarter of the frame's height: at 2000 px a pull of 600 dismisses,
     * and one of 400 animates back over 200 ms and reports onCancel. On dismiss the translation is
     * left where it is.
     */
    private void settle() {
        View content = content();
        if (content == null || content.getTranslationY() <= 0) {
            return;
        }
        if (content.getTranslationY() > getHeight() / 4f) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else {
            content.animate().translationY(0).setDuration(200).start();
            if (dismissListener != null) {
                dismissListener.onCancel();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return !ignoreNestedScroll && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        View content = content();
        // Scrolling back up first takes back the pull before the child scrolls again.
        if (content != null && dy > 0 && content.getTranslationY() > 0) {
            // Uses at most what the pull holds: with the content 30 px down and dy 50, 30 goes to
            // undoing the pull and the child scrolls the remaining 20. The cast drops any fraction
            // of the translation.
            float used = Math.min(dy, content.getTranslationY());
            moveBy(-used);
            consumed[1] = (int) used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A negative unconsumed dy is a downward pull the child could not use because it is at its
        // top; its size moves the content down.
        if (dyUnconsumed < 0) {
            moveBy(-dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        // Runs when the nested scroll ends, so the release decision is made once the child stops
        // reporting scroll.
        settle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!ignoreNestedScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Needs the downward distance from the press to pass the touch slop and to exceed
                // the sideways distance, so sideways swipes and upward moves stay with the child.
                // lastY is reset here so the first move handled in onTouchEvent starts from the
                // point where the drag was taken.
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!ignoreNestedScroll) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true keeps the gesture in the frame when no child takes the press.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(ev.getY() - lastY);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel settles just as a release does.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
