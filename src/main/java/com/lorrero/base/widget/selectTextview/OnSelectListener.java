/*
 * Single callback that receives the selected text content.
 */
package com.lorrero.base.widget.selectTextview;

public interface OnSelectListener {
    public void onTextSelected(CharSequence content);
}
