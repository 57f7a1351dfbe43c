/*
 * Two callbacks a home fragment receives as its item gains or loses selection.
 */
package com.lorrero.base.ui;

/**
 * base fragement listener
 **/
public interface HomeBaseFragmentListener {
    void onItemSelected();
    void onItemUnselected();
}
