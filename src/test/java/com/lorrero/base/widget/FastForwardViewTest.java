/*
 * Lays out a FastForwardView with five letters at its own preferred size. It then slides a touch
 * down its height and checks which index and letter pairs the listener received.
 */
package com.lorrero.base.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FastForwardViewTest {

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 5, inside the view, so only y chooses the letter.
        return MotionEvent.obtain(now, now, action, 5, y, 0);
    }

    @Test
    public void slidingOverTheIndexReportsEachLetterReachedOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastForwardView view = new FastForwardView(activity);
        view.setASCII(new String[]{"A", "B", "C", "D", "E"});
        final List<String> letters = new ArrayList<>();
        view.setOnAlphaTouch(new FastForwardView.OnAlphaTouch() {
            @Override
            public void onAlphaTouch(int index, String msg) {
                letters.add(index + msg);
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), height);
        // Each of the five letters is taken to own an equal slot of the measured height.
        float slot = height / 5f;

        // 2.5 slots down lies in slot 2, so the first entry is 2C.
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, slot * 2.5f));
        // This is still slot 2, so nothing new is reported.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, slot * 2.8f));
        // Slot 4 gives 4E. D, in between, is not reported because no event landed in its slot.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, slot * 4.5f));
        // Moving below the bottom and lifting there add no entry, so the list ends at two.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, height + 50));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, height + 50));

        assertEquals(2, letters.size());
        assertEquals("2C", letters.get(0));
        assertEquals("4E", letters.get(1));
    }
}
