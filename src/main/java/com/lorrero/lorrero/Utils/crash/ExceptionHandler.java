package com.lorrero.lorrero.Utils.crash;

/**
 * The callbacks of the crash guard that {@link Cockroach#install} sets up. A crash on any thread
 * reaches onUncaughtExceptionHappened; the other callbacks are the guard's later stages.
 */
public abstract class ExceptionHandler {

    /**
     * A failure inside a callback is printed, never thrown, so the crash guard itself cannot
     * crash the thread that reports.
     */
    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        try {
            onUncaughtExceptionHappened(thread, throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onEnterSafeMode();

    protected void onMayBeBlackScreen(Throwable e) {
    }
}
