/*
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MLTaskExecutor (ML Kit is not served):
 * its worker executor, which runs tasks one after another on a background thread.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MLTaskExecutor {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });

    private MLTaskExecutor() {}

    public static Executor workerThreadExecutor() {
        return WORKER;
    }
}
