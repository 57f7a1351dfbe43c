/*
 * Receives the outcome of one request: either the decoded model or an error message.
 */
package com.lorrero.base.module.rest;

public interface BaseCallback<T> {
    void onSuccess(T model);

    void onError(String errMessage);
}
