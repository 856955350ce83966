package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker, whose lock, constraint flag, result future
 * and retry call are not public in the served library: only those members, with their work.
 */
public class ConstraintTrackingWorker {
    /** The result that setFutureRetry gives: run the work again later. */
    public static final Object RETRY = "RETRY";

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResolvableFuture<Object> mFuture = ResolvableFuture.create();

    public void setFutureRetry() {
        // A plain string here; WorkManager sets ListenableWorker.Result.retry().
        mFuture.set(RETRY);
    }
}
