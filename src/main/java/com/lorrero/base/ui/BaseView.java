/*
 * Single callback a view implements to receive an error message.
 */
package com.lorrero.base.ui;

public interface BaseView {
    void onError(String msg);
}
