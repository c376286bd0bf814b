// Stand-in for the smart-pen SDK (device, not available): background thread pool of the pen SDK.
package com.minobex.blepenlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static ExecutorService pool;

    public static synchronized ExecutorService getThreadPollProxy() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
}
