/*
 * Lets link spans handle a touch first and passes unconsumed taps to a ClickableTextView's click
 * listener; a single shared instance is created lazily.
 */
package com.lorrero.base.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorrero.base.ui.ClickableTextView;

/**
 * LinkMovementMethod重写类.
 * 未被TextView内部ClickSpan消费的抬起事件交给TextView的点击处理.
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private static ClickableLinkMovementMethod sInstance;

    public static ClickableLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean ret = super.onTouchEvent(widget, buffer, event);
        // Only an ACTION_UP on a ClickableTextView that no span consumed fires onClick2. The
        // result stays false, so the event is still reported as unconsumed.
        if (!ret && event.getAction() == MotionEvent.ACTION_UP && widget instanceof ClickableTextView) {
            ClickableTextView.ClickListener clickHandler = ((ClickableTextView)widget).getClickHandler();
            if (clickHandler != null) {
                clickHandler.onClick2();
            }
            return ret;
        }
        return ret;
    }
}
