package errorreport;

import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.ServiceException;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.lorrero.application.AppCrashHandler;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Reports a caught failure to the crash-report SDK (Bugly, which takes caught exceptions apart
 * from crashes) and lets the app go on. The app's own REST failures also go to the app's global
 * handler, AppCrashHandler, which shows the server's message or ends an expired session and ends
 * the app for none of them (the default uncaught-exception handler, the crash SDK's once it is
 * started, would end it). Before the SDK is started, nothing is sent.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        if (throwable instanceof ResponseException || throwable instanceof ServiceException
                || throwable instanceof SessionException) {
            AppCrashHandler.getInstance().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
