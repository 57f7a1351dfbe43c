/*
 * A ViewPager that changes how it intercepts touches only while page index 2 is shown: there it
 * takes over a move event only when that movement is more horizontal than vertical, so children
 * keep vertical scrolling. Every other page uses the stock behaviour.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MainActivityViewPager extends ViewPager {
    private int mFirstX = 0;
    private int mFirstY = 0;
    private String TAG = "MyViewPager";

    public MainActivityViewPager(Context context) {
        super(context);
    }

    public MainActivityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getCurrentItem() != 2) {
            return super.onInterceptTouchEvent(event);
        }

        // The previous event's position is kept across calls, so each delta is measured from the
        // last event and not from the down event.
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean b = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:

                /**
                 * moveX > moveY ，表示当前手势是水平活动的，否则是竖直的。
                 */
                int moveX = Math.abs(x - mFirstX);
                int moveY = Math.abs(y - mFirstY);
                // For example, last (100,100) and now (110,103) gives moveX 10 and moveY 3, so the
                // move is intercepted; a tie is not.
                if (moveX > moveY) {
                    b = true;
                }
                break;
        }

        mFirstX = x;
        mFirstY = y;
        // The parent still sees every event so its own drag tracking stays current, but its result
        // is ignored here.
        super.onInterceptTouchEvent(event);
        return b;
    }
}
