/*
 * A SpannableString subtype that only passes its text to the parent constructor.
 */
package com.lorrero.base.widget;

import android.text.SpannableString;

/**
 *  用户昵称文本
 */

public class UserNameSpannableString extends SpannableString {
    public UserNameSpannableString(CharSequence source) {
        super(source);
    }
}
