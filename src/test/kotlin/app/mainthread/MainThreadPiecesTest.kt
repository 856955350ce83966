/*
 * Checks two main-thread helpers under Robolectric: a handler built for the main looper and a
 * frame clock that Compose code can await. Work runs only when the test idles the paused main
 * looper, which is how each test shows the work was queued rather than run inline. Koin is stopped
 * after each test.
 */
package app.mainthread

import android.os.Looper
import android.os.Message
import androidx.compose.runtime.MonotonicFrameClock
import compose.runtime.FrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainThreadPiecesTest {
    @After
    fun stopTheAppsKoin() = org.koin.core.context.stopKoin()

    @Test
    fun mainHandlerRunsAsynchronousMessagesOnTheMainLooper() {
        val handler = MainThreadHandler.createMainHandler(Looper.getMainLooper())
        val ran = mutableListOf<Looper?>()
        val message = Message.obtain(handler) { ran.add(Looper.myLooper()) }
        handler.sendMessage(message)
        // Messages sent through this handler are asynchronous, so synchronization barriers do not
        // hold them back; the callback still waits for the looper to be idled.
        assertTrue(message.isAsynchronous)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper()), ran)
    }

    @Test
    fun frameClockRunsTheBlockWithTheNextFrameTime() {
        val clock: MonotonicFrameClock = FrameClock.INSTANCE
        var seen: String? = null
        // Started undispatched, the coroutine runs at once up to withFrameNanos and suspends
        // there, so seen stays null until a frame arrives.
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            seen = clock.withFrameNanos { "frame at $it" }
        }
        assertNull(seen)
        // Advancing the main looper by 100 ms delivers a frame, and the block's result, built from
        // the frame time in nanoseconds, becomes the value of withFrameNanos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(seen!!.startsWith("frame at "))
    }
}
