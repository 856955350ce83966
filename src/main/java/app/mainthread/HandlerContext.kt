/*
 * Coroutine dispatcher that posts work onto a Handler's queue.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that runs coroutines on the thread of [handler]. With [invokeImmediately] it runs them
 * at once when already on that thread.
 */
class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainCoroutineDispatcher() {

    /**
     * Returns itself when already immediate; otherwise returns a new immediate copy over the same
     * handler and name.
     */
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerContext(handler, name, true)

    /**
     * Dispatch is skipped only when immediate and the caller is already on the handler's looper;
     * every other case posts.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
