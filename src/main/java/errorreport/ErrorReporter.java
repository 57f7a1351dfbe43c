package errorreport;

/**
 * Hands a caught failure to the process's default uncaught-exception handler, i.e. the app's crash
 * handler once the application has installed it; that handler decides what the user sees (a
 * ResponseException's message, "登录过期" for an expired session, ...). Without a handler, nothing
 * happens.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
