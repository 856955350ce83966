/*
 * Non-instantiable holder for a single boolean result callback.
 */
package app.tasks;

/** A task that reports whether it succeeded. */
public final class ResultTask {
    private ResultTask() {}

    public interface Callback {
        void onResult(boolean success);
    }
}
