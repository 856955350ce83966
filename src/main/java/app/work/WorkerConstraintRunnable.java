/*
 * Links a delegate's ListenableFuture to a ConstraintTrackingWorker's own result while holding the
 * worker's lock.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkerConstraintRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public WorkerConstraintRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        // Retry when the constraints became unmet, otherwise hand the delegate's future to the worker.
        synchronized (worker.mLock) {
            // The flag is read while holding mLock. Other code that changes it under the same lock
            // cannot run between this check and the action taken.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
