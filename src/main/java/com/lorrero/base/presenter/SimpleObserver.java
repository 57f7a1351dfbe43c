package com.lorrero.base.presenter;

import observer.ResultObserver;

/**
 * The observer the repositories and RPC implementations subscribe with; it behaves as
 * ResultObserver.
 */
public abstract class SimpleObserver<T> extends ResultObserver<T> {
}
