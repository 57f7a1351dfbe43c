/*
 * A ClickableSpan that draws without an underline and does nothing on click, so a subclass must
 * override onClick.
 */
package com.lorrero.base.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 *
 * 不带下划线的可点击span
 *
 */

public class NoLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        // super is not called, so the framework's default link colour is not applied either and
        // the text keeps its own colour.
        paint.setUnderlineText(false);

    }

    @Override
    public void onClick(View widget) {

    }
}
