package com.mob;

/**
 * Stand-in for MobSDK (not served by any registry): the answer to one MobSDK call.
 */
public abstract class OperationCallback<T> {
    public abstract void onComplete(T result);

    public abstract void onFailure(Throwable throwable);
}
