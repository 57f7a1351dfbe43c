package com.lorrero.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background threads for the app: an executor service for each request chain
 * (Schedulers.from(...)), and a shared pool for single tasks.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService sharedPool;

    private ThreadManager() {
        sharedPool = createPool();
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new executor service. It keeps no core threads, so its idle threads end after a short
     * time and an executor nobody uses any more holds no threads.
     */
    public ExecutorService newCarebenExecutorService() {
        return createPool();
    }

    /**
     * Runs the task on the shared pool.
     */
    public void execute(Runnable runnable) {
        sharedPool.execute(runnable);
    }

    private ExecutorService createPool() {
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "lorrero-worker-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), factory);
    }
}
