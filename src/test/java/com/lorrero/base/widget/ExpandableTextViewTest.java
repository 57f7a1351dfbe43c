/*
 * Builds an ExpandableTextView inside a resumed activity, sets text with a collapsed flag and
 * measures it at 300 px wide. It then checks the content's max lines, the toggle's visibility and
 * label, and the expand listener. Every check comes after a measure() call, since the collapsed
 * layout is checked only after one.
 */
package com.lorrero.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics lays the text out for real, so the content reports true line counts at the given
 * width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandableTextViewTest {

    /**
     * The phrase is 12 characters repeated 60 times, 720 characters in all, far more than three
     * lines at 300 px.
     */
    private static final String LONG_TEXT = repeat("这是一条很长的动态描述，", 60);

    private static String repeat(String s, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    private static ExpandableTextView newView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity);
        activity.setContentView(view);
        return view;
    }

    private static void measure(View view) {
        // An exact 300 px width with an unspecified height, as inside a scrolling list.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void aLongCollapsedTextShowsThreeLinesAndItsToggleExpandsIt() {
        ExpandableTextView view = newView();
        final List<Boolean> reported = new ArrayList<>();
        view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                reported.add(isExpanded);
            }
        });
        // The list holders hand back the state they saved (true: collapsed).
        view.setText(LONG_TEXT, true);
        measure(view);

        TextView toggle = view.findViewById(R.id.expand_collapse);
        assertEquals(3, view.getContentTextView().getMaxLines());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("展开", toggle.getText().toString());

        // The click expands the text, and the listener gets exactly one call, with true. Measuring
        // again picks up the new state.
        toggle.performClick();
        measure(view);

        assertFalse(view.isCollapsed());
        assertEquals(1, reported.size());
        assertTrue(reported.get(0));
        assertEquals(Integer.MAX_VALUE, view.getContentTextView().getMaxLines());
        assertEquals("收起", toggle.getText().toString());
    }

    @Test
    public void aShortTextOrOneThatMayNotCollapseHasNoToggle() {
        ExpandableTextView view = newView();
        // Two characters fit within three lines, so no toggle appears.
        view.setText("短评", true);
        measure(view);
        assertEquals(View.GONE, view.findViewById(R.id.expand_collapse).getVisibility());

        // After setCollapseUnable, even long text that is asked to start collapsed stays fully
        // shown, with no toggle.
        view.setCollapseUnable();
        view.setText(LONG_TEXT, true);
        measure(view);
        assertEquals(View.GONE, view.findViewById(R.id.expand_collapse).getVisibility());
        assertEquals(Integer.MAX_VALUE, view.getContentTextView().getMaxLines());
    }
}
