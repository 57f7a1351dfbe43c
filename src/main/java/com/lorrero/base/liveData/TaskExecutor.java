package com.lorrero.base.liveData;

import androidx.annotation.NonNull;

/**
 * Abstract so the threading policy can be swapped. Nothing here fixes which threads back
 * executeOnDiskIO or postToMainThread.
 */
public abstract class TaskExecutor {

    /**
     * Executes the given {@code runnable} on a worker thread.
     *
     * @param runnable The operation to perform.
     */
    public abstract void executeOnDiskIO(@NonNull Runnable runnable);

    /**
     * Executes the given {@code runnable} on the main thread.
     *
     * @param runnable The operation to perform.
     */
    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * Returns {@code true} if the current thread is the main thread, {@code false} otherwise.
     *
     * @return {@code true} if the current thread is the main thread, {@code false} otherwise.
     */
    public abstract boolean isMainThread();

}
