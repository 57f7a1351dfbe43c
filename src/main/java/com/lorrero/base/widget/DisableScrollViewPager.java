package com.lorrero.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can be configured not to scroll.
 * By default, scrolling is enabled.
 */

public class DisableScrollViewPager extends ViewPager {

    private boolean isPagingEnabled = true;

    public DisableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DisableScrollViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            // When paging is disabled, super is never called. The pager neither intercepts nor
            // swipes, but child views still get touches.
            ret = isPagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            //Prevent some exception of system that may lead to APP Crash
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret;
        try {
            // Returning false while disabled leaves the touch unconsumed, so it goes back to the
            // parent.
            ret = isPagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            //Prevent some exception of system that may lead to APP Crash
            e.printStackTrace();
            return false;
        }
        return ret;
    }

    /**
     * This can be toggled at any time and applies from the next touch event.
     */
    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }
}
