/*
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.ExecutorSelector (ML Kit is not
 * served): supplies the executor a detector runs on, ML Kit's worker.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class ExecutorSelector {
    /** The executor used when the caller names none. */
    public final Supplier<Executor> defaultExecutor = MLTaskExecutor::workerThreadExecutor;
}
