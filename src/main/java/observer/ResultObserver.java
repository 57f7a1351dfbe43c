package observer;

import com.lorrero.base.util.RxJavaPluginUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * The app's base observer for REST and other Rx work. Subclasses handle onNext; a failure is
 * reported (ErrorReporter: the server's message, an expired session) and the app goes on, so
 * overrides call super.onError first and then tell their view.
 */
public abstract class ResultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        RxJavaPluginUtils.handleException(e);
    }

    @Override
    public void onComplete() {
    }
}
