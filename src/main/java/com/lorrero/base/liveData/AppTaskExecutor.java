/*
 * Process-wide TaskExecutor singleton that forwards disk-IO scheduling, main-thread posting and
 * the main-thread check to a delegate, which starts as a DefaultTaskExecutor. LorreroLiveData
 * relies on it both to post values to the main thread and to enforce main-thread calls.
 */
package com.lorrero.base.liveData;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 *     单例任务执行器，所有调用转交给当前的委托执行器<br/>
 */
public class  AppTaskExecutor extends TaskExecutor {

    /**
     * volatile lets the unlocked fast path in getInstance see a fully constructed instance.
     */
    private static volatile AppTaskExecutor instance;
    @NonNull private  TaskExecutor defaultExecutor =new DefaultTaskExecutor();
    /**
     * Every override forwards to this field, so it decides where work runs and what counts as the
     * main thread.
     */
    @NonNull private  TaskExecutor delegate = defaultExecutor;

    /**
     * Adapts postToMainThread to the plain Executor interface and resolves the singleton on each
     * execute call.
     */
    @NonNull
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            AppTaskExecutor.getInstance().postToMainThread(command);
        }
    };

    @NonNull
    private static final Executor diskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            AppTaskExecutor.getInstance().executeOnDiskIO(command);
        }
    };

    //private constructor
    private AppTaskExecutor(){}

    @NonNull
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (AppTaskExecutor.class) {
            // Checked again inside the lock because another thread may have created the instance
            // between the first check and taking the lock.
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
