/*
 * Checks that a DisableScrollViewPager with paging switched off ignores a gesture from its first
 * event.
 */
package com.lorrero.base.widget;

import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisableScrollViewPagerTest {

    @Test
    public void disabledPagerLeavesTouchesToItsParent() {
        DisableScrollViewPager pager = new DisableScrollViewPager(RuntimeEnvironment.getApplication());
        pager.setPagingEnabled(false);
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN starts every gesture. False from both methods means the pager neither takes
        // the gesture from its children nor consumes it, so the event goes back up to the parent.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
