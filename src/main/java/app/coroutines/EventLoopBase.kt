package app.coroutines

/**
 * Base of the event loops that run dispatched tasks on the current thread.
 */
abstract class EventLoopBase
