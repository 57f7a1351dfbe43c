/*
 * Two callbacks reporting that an item became selected or unselected.
 */
package com.lorrero.base.ui;

public interface SelectionListener {
    public void onItemSelected();
    public void onItemUnselected();
}
