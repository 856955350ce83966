package work;

/** The states of a unit of work, in the order of their stored codes. */
public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
