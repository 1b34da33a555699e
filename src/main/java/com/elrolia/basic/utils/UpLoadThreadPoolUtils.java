package com.elrolia.basic.utils;

import java.util.concurrent.ExecutorService;

/**
 * A pool of its own for file uploads, so long uploads don't hold up the shared pool.
 */
public final class UpLoadThreadPoolUtils {
    private static volatile ExecutorService executor;

    private UpLoadThreadPoolUtils() {
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (UpLoadThreadPoolUtils.class) {
                if (executor == null) {
                    executor = ThreadPoolUtils.newPool("mc-upload-", 3);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
