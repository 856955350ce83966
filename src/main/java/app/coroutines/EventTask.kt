package app.coroutines

/**
 * A task queued on an event loop; the type parameter is the type of its result.
 */
abstract class EventTask<T> : Runnable
