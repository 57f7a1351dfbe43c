/*
 * A ScrollView that passes each scroll change to an optional ScrollBottomListener and also reports
 * reaching the bottom or the top.
 */
package com.lorrero.lorrero.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class OverScrollview extends ScrollView {
    private ScrollBottomListener listener;

    public OverScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OverScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollview(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        System.out.println("-------------l:" + l + "--t:" + t + "--oldl:--oldt:" + oldt);

        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
            // The bottom is reached when the visible height plus the offset covers the whole
            // range: height 800, range 2000 and t 1200 give 2000 >= 2000. The check runs on every
            // change, so onBottom can fire again and again, and content shorter than the view
            // fires both onBottom and onTop at t 0.
            if (getHeight() + t >= computeVerticalScrollRange()) {
                listener.onBottom();
            }

            //上边沿检测
            if (t == 0) {
                listener.onTop();
            }
        }

    }

    public interface ScrollBottomListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottom();

        void onTop();
    }

    public void setOnScrollBottom(ScrollBottomListener listener) {
        this.listener = listener;
    }
}
