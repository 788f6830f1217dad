package com.priravo.yibaifen.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread or on the main thread.
 */
public class ThreadUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInThread(Runnable task) {
        POOL.execute(task);
    }

    /** Posts task to the main thread; it runs after the current main-thread work. */
    public static void runInUIThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
