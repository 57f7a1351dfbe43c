package com.lorrero.lorrero.Utils.crash;

import android.content.Context;

/**
 * Crash guard: every exception no code catches, on any thread, goes to the installed
 * {@link ExceptionHandler} instead of the runtime's default handler. Installed once per process;
 * a later install keeps the first handler.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.uncaughtExceptionHappened(t, e);
                }
            }
        });
    }
}
