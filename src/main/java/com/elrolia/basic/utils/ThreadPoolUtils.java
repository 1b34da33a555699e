/*
 * Lazily builds one pool for the whole process, sized to the processor count but never below two.
 * newPool holds the thread setup so that another pool can reuse it. execute submits work to the
 * shared pool, creating it on the first call.
 */
package com.elrolia.basic.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared pool for database and network work.
 */
public final class ThreadPoolUtils {
    private static final int CORE_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static volatile ExecutorService executor;

    private ThreadPoolUtils() {
    }

    /**
     * Double-checked locking on the volatile field means the pool is created once, on first use.
     */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadPoolUtils.class) {
                if (executor == null) {
                    executor = newPool("mc-pool-", CORE_SIZE);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    static ExecutorService newPool(final String prefix, int size) {
        // Core and maximum sizes are equal, so the unbounded queue holds extra tasks instead of
        // starting more threads. Idle threads end after 30 seconds because core timeout is
        // allowed.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, prefix + count.incrementAndGet());
                // Daemon threads don't keep the process alive after the other threads have ended.
                thread.setDaemon(true);
                return thread;
            }
        });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
