package androidx.work;

/**
 * Stand-in for WorkManager's WorkInfo (WorkManager stays off the class path, as the
 * ConstraintTrackingWorker members the app reaches are not public there): only its State, the
 * states of a unit of work in the order of their stored codes.
 */
public final class WorkInfo {
    private WorkInfo() {}

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
