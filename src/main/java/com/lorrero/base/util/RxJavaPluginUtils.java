/*
 * Sends throwables to ErrorReporter, and also prints stack traces when the shared static debug
 * flag is on.
 */
package com.lorrero.base.util;

import errorreport.ErrorReporter;

public class RxJavaPluginUtils {
    public static boolean debug = false;

    /**
     * These two exceptions carry no fields or messages, so only their class tells them apart.
     */
    public static class NormalStopRunningException extends Exception {
    }

    public static class SmartStopRunningException extends Exception {
    }

    public static void handleException(Throwable throwable) {
        ErrorReporter.report(throwable);
    }

    public static void ifDebugCatch(Throwable throwable) {
        ErrorReporter.report(throwable);
        if (debug) {
            throwable.printStackTrace();
        }
    }

    public static void setDebug(boolean debug) {
        RxJavaPluginUtils.debug = debug;
    }
}
