package errorreport;

import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.ServiceException;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.base.util.share.ShareException;
import com.lorrero.lorrero.application.AppCrashHandler;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Reports a caught failure to the crash-report SDK (Bugly, which takes caught exceptions apart
 * from crashes) and lets the app go on. The failures the app's global handler, AppCrashHandler,
 * takes as handled also go to it: the app's own REST failures (the server's message, an expired
 * session ends) and an HTTP error, a timeout or a failed share ("网络异常"); it ends the app for
 * none of them. Others are not handed on, as the default uncaught-exception handler, the crash
 * SDK's once it is started, would end the app. Before the SDK is started, nothing is sent.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        if (throwable instanceof ResponseException || throwable instanceof ServiceException
                || throwable instanceof SessionException || throwable instanceof HttpException
                || throwable instanceof SocketTimeoutException || throwable instanceof ShareException) {
            AppCrashHandler.getInstance().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
