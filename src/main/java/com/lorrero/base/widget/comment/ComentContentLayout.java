/*
 * A FrameLayout that keeps a typed object and a typed child view in private fields. The one- and
 * two-argument constructors pass null attributes and a zero default style to the three-argument
 * one, which only calls the FrameLayout constructor.
 */
package com.lorrero.base.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComentContentLayout<T,E extends View> extends FrameLayout {
    private T mObject;
    private E mCommentLayout;

    public ComentContentLayout(@NonNull Context context) {
        this(context,null);
    }

    public ComentContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ComentContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
