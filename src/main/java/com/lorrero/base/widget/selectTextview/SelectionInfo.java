/*
 * Mutable holder for selected text and its start and end offsets.
 */
package com.lorrero.base.widget.selectTextview;

public class SelectionInfo {
    public String mSelectionContent;
    public int mStart;
    public int mEnd;
}
