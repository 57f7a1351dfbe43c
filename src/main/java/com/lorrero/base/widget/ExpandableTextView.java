package com.lorrero.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.ui.ClickableTextView;

/**
 * A text that shows at most {@link #MAX_COLLAPSED_LINES} lines while collapsed, with a
 * "展开" / "收起" toggle under it when the text is longer than that.
 * setText(text, collapsed) restores a saved state; isCollapsed() reads it back.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public static final int MAX_COLLAPSED_LINES = 3;

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   the content text
         * @param isExpanded the state after the toggle was clicked
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private final TextView contentTextView;
    private final TextView toggleView;
    private boolean collapsed = true;
    private boolean collapseUnable;
    private OnExpandStateChangeListener onExpandStateChangeListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentTextView = new ClickableTextView(context);
        contentTextView.setId(R.id.expandable_text);
        toggleView = new TextView(context);
        toggleView.setId(R.id.expand_collapse);
        toggleView.setTextColor(getResources().getColor(R.color.color_4A90E2));
        toggleView.setText(R.string.expand_text);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            if (a.hasValue(0)) {
                float size = a.getDimension(0, contentTextView.getTextSize());
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            if (a.hasValue(1)) {
                contentTextView.setTextColor(a.getColorStateList(1));
            }
            a.recycle();
        }
        addView(contentTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * The text is always shown whole from now on, without a toggle.
     */
    public void setCollapseUnable() {
        collapseUnable = true;
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.onExpandStateChangeListener = listener;
    }

    /**
     * Shows the text in the present collapsed state.
     */
    public void setText(CharSequence text) {
        contentTextView.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void setText(CharSequence text, boolean collapsed) {
        this.collapsed = collapsed;
        setText(text);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        requestLayout();
        if (onExpandStateChangeListener != null) {
            onExpandStateChangeListener.onExpandStateChanged(contentTextView, !collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the whole text first: only a text longer than MAX_COLLAPSED_LINES gets the toggle.
        toggleView.setVisibility(GONE);
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapseUnable || contentTextView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setText(collapsed ? R.string.expand_text : R.string.collapse_text);
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
