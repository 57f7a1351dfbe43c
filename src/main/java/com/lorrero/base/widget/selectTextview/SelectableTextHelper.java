/*
 * Keeps a single selection [mStart, mEnd) in selectionInfo, shows it as one BackgroundColorSpan on
 * the TextView's spannable text, and places three popups from the text layout. These are a copy
 * button above the selection start and two round CursorHandle popups below its two ends. select
 * updates the range, moves the span and repositions every popup. A handle drag maps the finger
 * back to a text offset through offsetAt and calls select again. resetSelection removes the span
 * and hides the popups but keeps them for reuse.
 */
package com.lorrero.base.widget.selectTextview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.lorrero.base.R;
import com.lorrero.base.util.DensityUtils;

/**
 * Makes a TextView's text selectable: a long press selects the whole text, two handles below the
 * ends of the selection move its start and end, and a "复制" button above it copies the selection
 * to the clipboard. A tap on the text ends the selection.
 */
public class SelectableTextHelper {

    private final TextView textView;
    @ColorInt
    private final int selectedColor;
    @ColorInt
    private final int cursorHandleColor;
    /**
     * Pixel size of a handle popup; it is both the popup's width and height and the vertical shift
     * applied to the finger while dragging.
     */
    private final int cursorHandleSize;

    /**
     * Holds the selected range and the text that the copy button puts on the clipboard.
     */
    private final SelectionInfo selectionInfo = new SelectionInfo();
    /**
     * One span instance is reused, so removeSpan can always find the earlier highlight.
     */
    private BackgroundColorSpan selectionSpan;
    private PopupWindow operateWindow;
    private CursorHandle startHandle;
    private CursorHandle endHandle;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        cursorHandleColor = builder.cursorHandleColor;
        cursorHandleSize = (int) DensityUtils.dp2px(builder.cursorHandleSizeInDp);
        // With a null TextView no listener is attached.
        if (textView != null) {
            init();
        }
    }

    public static class Builder {
        private final TextView textView;
        @ColorInt
        private int selectedColor = 0xFFAFE1F4;
        @ColorInt
        private int cursorHandleColor = 0xFF037BFF;
        private float cursorHandleSizeInDp = 24;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(@ColorInt int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleColor(@ColorInt int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }

    private void init() {
        // The SPANNABLE buffer makes the text a Spannable, which select needs or it returns at
        // once.
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CharSequence text = textView.getText();
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                // Text set later as a plain CharSequence loses the spannable buffer, so it is
                // wrapped again here.
                if (!(text instanceof Spannable)) {
                    textView.setText(text, TextView.BufferType.SPANNABLE);
                }
                // A long press always selects from 0 to the text length.
                select(0, textView.getText().length());
                return true;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the long click returns true, a long press does not also trigger this
                // reset.
                resetSelection();
            }
        });
    }

    /**
     * Selects [start, end) of the text and shows the handles and the copy button for it.
     */
    private void select(int start, int end) {
        CharSequence text = textView.getText();
        // Empty or reversed ranges are ignored, e.g. a handle dragged onto the other handle leaves
        // the last selection as it was.
        if (!(text instanceof Spannable) || start >= end) {
            return;
        }
        Spannable spannable = (Spannable) text;
        selectionInfo.mStart = start;
        selectionInfo.mEnd = end;
        // The selected text is copied into a String now, so the copy button uses this snapshot.
        selectionInfo.mSelectionContent = text.subSequence(start, end).toString();
        if (selectionSpan == null) {
            selectionSpan = new BackgroundColorSpan(selectedColor);
        }
        spannable.removeSpan(selectionSpan);
        // The single span is moved rather than a new one added, so only one highlight is ever on
        // the text.
        spannable.setSpan(selectionSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        showHandles();
        showOperateWindow();
    }

    public void resetSelection() {
        CharSequence text = textView.getText();
        if (selectionSpan != null && text instanceof Spannable) {
            ((Spannable) text).removeSpan(selectionSpan);
        }
        // Clearing the content makes a later copy tap do nothing; mStart and mEnd keep their old
        // values.
        selectionInfo.mSelectionContent = null;
        if (operateWindow != null) {
            operateWindow.dismiss();
        }
        if (startHandle != null) {
            startHandle.dismiss();
        }
        if (endHandle != null) {
            endHandle.dismiss();
        }
    }

    private void showOperateWindow() {
        if (operateWindow == null) {
            Context context = textView.getContext();
            // The copy button is built on first use and reused afterwards.
            TextView copyView = new TextView(context);
            copyView.setText(R.string.selectable_text_copy);
            copyView.setTextColor(Color.WHITE);
            int padding = (int) DensityUtils.dp2px(10);
            copyView.setPadding(padding, padding / 2, padding, padding / 2);
            copyView.setBackgroundColor(0xCC000000);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) textView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null && selectionInfo.mSelectionContent != null) {
                        // The selected text serves as both the clip label and its content.
                        clipboard.setPrimaryClip(ClipData.newPlainText(selectionInfo.mSelectionContent, selectionInfo.mSelectionContent));
                    }
                    resetSelection();
                }
            });
            // The popup is not focusable, so it does not take focus from the window.
            operateWindow = new PopupWindow(copyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            operateWindow.setClippingEnabled(false);
        }
        Layout layout = textView.getLayout();
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        int x = location[0] + textView.getPaddingLeft();
        // Places the button 36dp above the selection's first line; e.g. at density 2, a TextView
        // at window y 200 with no top padding gives 200 - 72 = 128 plus the line's top.
        int y = location[1] + textView.getPaddingTop() - (int) DensityUtils.dp2px(36);
        if (layout != null) {
            x += (int) layout.getPrimaryHorizontal(selectionInfo.mStart);
            y += layout.getLineTop(layout.getLineForOffset(selectionInfo.mStart));
        }
        if (operateWindow.isShowing()) {
            // y is clamped to 0 so a selection near the window top keeps the button inside the
            // window.
            operateWindow.update(x, Math.max(0, y), -1, -1);
        } else if (textView.getWindowToken() != null) {
            operateWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, Math.max(0, y));
        }
    }

    private void showHandles() {
        if (startHandle == null) {
            // Both handles are created together, so checking startHandle alone is enough.
            startHandle = new CursorHandle(true);
            endHandle = new CursorHandle(false);
        }
        startHandle.show();
        endHandle.show();
    }

    /**
     * Offset in the text under a point given in the text view's own coordinates.
     */
    private int offsetAt(float x, float y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return 0;
        }
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll.
        int line = layout.getLineForVertical((int) y - textView.getTotalPaddingTop() + textView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft() + textView.getScrollX());
    }

    private class CursorHandle extends View {
        private final boolean isStart;
        private final PopupWindow window;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CursorHandle(boolean isStart) {
            super(textView.getContext());
            this.isStart = isStart;
            paint.setColor(cursorHandleColor);
            window = new PopupWindow(this, cursorHandleSize, cursorHandleSize, false);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws one circle that fills the square popup.
            float r = cursorHandleSize / 2f;
            canvas.drawCircle(r, r, r, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int[] location = new int[2];
                textView.getLocationOnScreen(location);
                float x = event.getRawX() - location[0];
                // The handle hangs below the line bottom, so subtracting its height moves the
                // point up from the finger toward the text line above it.
                float y = event.getRawY() - location[1] - cursorHandleSize;
                int offset = offsetAt(x, y);
                int start = selectionInfo.mStart;
                int end = selectionInfo.mEnd;
                // The start handle only moves while it stays before the end, and the end handle
                // while it stays after the start.
                if (isStart && offset < end) {
                    select(offset, end);
                } else if (!isStart && offset > start) {
                    select(start, offset);
                }
            }
            // Consuming every event keeps the move events coming to this handle.
            return true;
        }

        void show() {
            Layout layout = textView.getLayout();
            // Without a layout or a window token the handle is not shown or moved.
            if (layout == null || textView.getWindowToken() == null) {
                return;
            }
            int offset = isStart ? selectionInfo.mStart : selectionInfo.mEnd;
            int line = layout.getLineForOffset(offset);
            int[] location = new int[2];
            textView.getLocationInWindow(location);
            // Centres the handle on the offset's x and puts its top at the bottom of that offset's
            // line.
            int x = location[0] + textView.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(offset) - cursorHandleSize / 2;
            int y = location[1] + textView.getTotalPaddingTop() + layout.getLineBottom(line);
            if (window.isShowing()) {
                window.update(x, y, -1, -1);
            } else {
                window.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            window.dismiss();
        }
    }
}
