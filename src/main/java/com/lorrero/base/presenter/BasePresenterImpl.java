package com.lorrero.base.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: keeps the subscriptions a presenter starts (addTask) and disposes them
 * when its screen goes away (onDetch, called by BaseActivity and BaseFragment).
 */
public class BasePresenterImpl {

    private final CompositeDisposable tasks = new CompositeDisposable();

    public void addTask(Disposable task) {
        tasks.add(task);
    }

    public void onDetch() {
        tasks.clear();
    }
}
