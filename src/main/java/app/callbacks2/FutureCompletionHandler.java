/*
 * Takes no arguments and returns nothing, so the handler learns only that completion happened.
 */
package app.callbacks2;

/** A library's handler that TaggedCallback runs once the future it is chained to has its value. */
public interface FutureCompletionHandler {
    void onFutureCompleted();
}
