package com.ixvafen.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker pool for background jobs. stop() lets started jobs finish and takes no new ones; the
 * next start() opens a new pool.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    private ExecutorService mExecutor;

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Runnable runnable) {
        // A pool shut down by stop() rejects new jobs, so it is replaced here.
        if (mExecutor == null || mExecutor.isShutdown()) {
            // At most three jobs run at once; the rest wait in the queue.
            mExecutor = Executors.newFixedThreadPool(3);
        }
        mExecutor.execute(runnable);
    }

    public synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
    }
}
