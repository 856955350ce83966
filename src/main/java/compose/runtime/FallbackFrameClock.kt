/*
 * Suspends for the delay, then calls onFrame with the current System.nanoTime. Frame times are
 * therefore real timestamps, not exact 16 ms steps.
 */
package compose.runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.delay

/**
 * Frame clock for a host without a main looper: a frame every 16 ms.
 */
class FallbackFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16L)
        return onFrame(System.nanoTime())
    }

    companion object {
        @JvmField
        val INSTANCE = FallbackFrameClock()
    }
}
