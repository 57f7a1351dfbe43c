/*
 * A text view that holds one optional ClickListener through a getter and setter; its three
 * constructors pass straight to AppCompatTextView, so it can be created in code or inflated from
 * layout XML, with or without a default style attribute.
 */
package com.lorrero.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {

    @Nullable
    private ClickListener clickHandler;

    @Nullable
    public ClickListener getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(@Nullable ClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ClickListener {
        void onClick2();
    }
}
