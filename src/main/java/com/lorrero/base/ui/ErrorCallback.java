/*
 * Callback that receives an error message as a string.
 */
package com.lorrero.base.ui;

public interface ErrorCallback {
    public void onError(String msg);
}
