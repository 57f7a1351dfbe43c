package com.lorrero.base.widget.photodrag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns a one-finger vertical drag into onDrag(offsetY) calls (offset from where the finger went
 * down) and an onRelease when the finger lifts. A drag starts once the finger has moved further
 * than the touch slop, more up or down than sideways.
 */
public class PhotoDragDelegate {
    private final int touchSlop;
    private OnPhotoDragListener dragListener;
    private float downX;
    private float downY;
    private boolean isDragging;

    public PhotoDragDelegate(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(OnPhotoDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public boolean isDragging() {
        return isDragging;
    }

    /**
     * Notes where a gesture starts; true while a vertical drag is going on.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            isDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isDragging
                && dragListener != null && !dragListener.isAnimationRunning()) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            isDragging = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
        }
        return isDragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (dragListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragListener.isAnimationRunning()) {
                    break;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!isDragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    isDragging = true;
                }
                if (isDragging) {
                    dragListener.onDrag(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    dragListener.onRelease();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
