/*
 * Bridges Choreographer frame callbacks to coroutines. The callback is posted once, and cancelling
 * the waiting coroutine removes it.
 */
package compose.runtime

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [choreographer]'s next frame and returns [onFrame] of its time in nanoseconds.
 */
suspend fun <R> awaitFrame(choreographer: Choreographer, onFrame: (Long) -> R): R =
    suspendCancellableCoroutine { continuation ->
        val callback = Choreographer.FrameCallback { frameTimeNanos ->
            continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
        // If onFrame throws, runCatching turns the exception into a failed result, which surfaces
        // in the awaiting coroutine.
        choreographer.postFrameCallback(callback)
        continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
