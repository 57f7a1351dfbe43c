/*
 * Collects a numeric code one digit at a time, with each child view, cast to TextView, showing one
 * digit. The layout declares itself a focusable text editor, so a touch opens the soft keyboard
 * and the input method talks to it through DeleteAwareInputConnection. Key presses reach
 * handleMyKeyEvent through the key listener set in init. The builder holds exactly one character
 * per filled child, and the listener receives the whole string once every child holds a digit.
 */
package com.lorrero.user.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 逐位输入数字的布局，每个子TextView显示一位，输满后回调
 */
public class EditableLinearLayout extends LinearLayout {

    private StringBuilder builder = new StringBuilder();
    private OnInputFinishListener onInputFinishListener;

    public EditableLinearLayout(Context context) {
        super(context);
        init();
    }

    public EditableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int code, KeyEvent event) {
                // Only ACTION_DOWN is handled, so each key press is counted once rather than on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return handleMyKeyEvent(code, event);
                }
                return false;
            }
        });
    }

    /**
     * Returning true lets the input method treat this layout as an editor, which is what leads to
     * onCreateInputConnection being called.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection (EditorInfo outAttrs)
    {
        // Asks the keyboard for numeric input with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new DeleteAwareInputConnection(this, false);
    }

    class DeleteAwareInputConnection extends BaseInputConnection{

        DeleteAwareInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A backspace reported as deleteSurroundingText is turned into a KEYCODE_DEL down
            // event. That event goes through the key listener, so the last digit is removed the
            // same way as a hardware delete.
            super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On touch down the layout takes focus and toggles the soft keyboard. Returning true
        // consumes the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            requestFocusFromTouch();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every touch, so the child views never receive one and all touches reach this
        // layout's onTouchEvent.
        return true;
    }

    private boolean handleMyKeyEvent(int code, KeyEvent event) {
        // Shifted keys are ignored, so shift combined with a digit key does not add a digit.
        if (event.isShiftPressed()) {
            return false;
        }
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) {
            // Digits past the child count are consumed but not stored. With 4 children, a fifth
            // digit returns true and is dropped.
            if (builder.length() < getChildCount()) {
                builder.append(code - KeyEvent.KEYCODE_0);
                ((TextView) getChildAt(builder.length() - 1)).setText((code - KeyEvent.KEYCODE_0) + "");
                // Fires only on the append that fills the last child. With 4 children, the
                // listener gets "1234" right after the fourth digit.
                if (builder.length() == getChildCount() && onInputFinishListener != null) {
                    onInputFinishListener.onInputFinish(builder.toString());
                }
            }
            return true;
        }

        if (code == KeyEvent.KEYCODE_DEL) {
            // After the last character is removed, the builder's new length is the index of the
            // child that held it, so that child is the one cleared.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                ((TextView) getChildAt(builder.length())).setText(null);
            }
            return true;
        }

        // Enter is consumed without any action.
        if (code == KeyEvent.KEYCODE_ENTER) {
            return true;
        }

        // Any other key returns false and falls through to default handling.
        return false;
    }

    public void setOnInputFinish(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    public interface OnInputFinishListener {
        void onInputFinish(String code);
    }
}
