/*
 * Tracks a first finger from ACTION_DOWN and a second from ACTION_POINTER_DOWN. On each
 * ACTION_MOVE where both are still tracked, it measures how far the line between them has turned
 * since the previous move, stores that in angle and calls the listener. After either finger comes
 * down, the first move only records positions and reports 0, so the jump from the down coordinates
 * is never counted.
 */
package com.lorrero.ucrop.util;

import android.view.MotionEvent;

/**
 * Turns two-finger twists into an angle: getAngle() is how far, in degrees, the line between the
 * fingers turned since the last report.
 */
public class RotationGestureDetector {
    private static final int INVALID_POINTER_INDEX = -1;

    /**
     * Last seen positions, with s for the first finger and f for the second; the next move is
     * measured against them.
     */
    private float fX, fY, sX, sY;
    private int pointerIndex1 = INVALID_POINTER_INDEX;
    private int pointerIndex2 = INVALID_POINTER_INDEX;
    private float angle;
    /**
     * Set on each finger down so that the next move only refreshes the stored positions.
     */
    private boolean isFirstTouch;
    private final OnRotationGestureListener listener;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sX = event.getX();
                sY = event.getY();
                pointerIndex1 = event.findPointerIndex(event.getPointerId(0));
                angle = 0;
                isFirstTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                fX = event.getX();
                fY = event.getY();
                pointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                angle = 0;
                isFirstTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Needs both indices tracked and both still inside the event's pointer count; any
                // other move is ignored.
                if (pointerIndex1 != INVALID_POINTER_INDEX && pointerIndex2 != INVALID_POINTER_INDEX
                        && event.getPointerCount() > pointerIndex2 && event.getPointerCount() > pointerIndex1) {
                    float nsX = event.getX(pointerIndex1);
                    float nsY = event.getY(pointerIndex1);
                    float nfX = event.getX(pointerIndex2);
                    float nfY = event.getY(pointerIndex2);
                    if (isFirstTouch) {
                        angle = 0;
                        isFirstTouch = false;
                    } else {
                        angle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);
                    }
                    if (listener != null) {
                        listener.onRotation(this);
                    }
                    fX = nfX;
                    fY = nfY;
                    sX = nsX;
                    sY = nsY;
                }
                break;
            // A finger lifting clears its index, so moves report nothing until both fingers are
            // down again.
            case MotionEvent.ACTION_UP:
                pointerIndex1 = INVALID_POINTER_INDEX;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex2 = INVALID_POINTER_INDEX;
                break;
            default:
                break;
        }
        // Always consumes the event.
        return true;
    }

    /**
     * The first line runs from the old second-finger point to the old first-finger point, and the
     * second line is the same pair at its new positions.
     */
    private float angleBetweenLines(float fx1, float fy1, float fx2, float fy2,
                                    float sx1, float sy1, float sx2, float sy2) {
        float angle1 = (float) Math.toDegrees(Math.atan2(fy1 - fy2, fx1 - fx2));
        float angle2 = (float) Math.toDegrees(Math.atan2(sy1 - sy2, sx1 - sx2));
        // The result is folded into -180..180. For example, 170° to -170° gives -340, and adding
        // 360 makes it 20. Because screen y grows downward, a positive result is a clockwise turn.
        float delta = (angle2 - angle1) % 360;
        if (delta < -180.f) {
            delta += 360.0f;
        } else if (delta > 180.f) {
            delta -= 360.0f;
        }
        return delta;
    }

    public interface OnRotationGestureListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }
}
