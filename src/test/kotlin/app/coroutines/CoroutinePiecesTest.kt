/*
 * Plain JVM checks of small coroutine helpers: a task event loop, a generator sequence,
 * thread-local context switching and a sharing collector. Each test drives its helper directly,
 * without a dispatcher or an Android runtime.
 */
package app.coroutines

import app.sequence.GeneratorSequence
import flow.share.ShareSubscriptionCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CoroutinePiecesTest {
    /**
     * Records its number when run, so the log shows the order in which the loop ran the tasks.
     */
    class Step(val log: MutableList<Int>, val n: Int) : EventTask<Unit>() {
        override fun run() { log.add(n) }
    }

    @Test
    fun eventLoopRunsQueuedTasksInOrderPastItsFirstSize() {
        val loop = object : TaskEventLoop() {}
        val log = mutableListOf<Int>()
        repeat(20) { loop.enqueue(Step(log, it)) }
        // The loop is driven until processNextEvent stops returning 0; by then all twenty tasks
        // must have run in the order they were enqueued.
        while (loop.processNextEvent() == 0L) { }
        assertEquals((0 until 20).toList(), log)
    }

    @Test
    fun generatorSequenceEndsAtFirstNull() {
        // The seed is 1 and each step doubles it until 8, where the function returns null and the
        // sequence stops, giving 1, 2, 4, 8.
        assertEquals(listOf(1, 2, 4, 8), GeneratorSequence({ 1 }, { if (it < 8) it * 2 else null }).toList())
    }

    @Test
    fun threadContextIsSetAndRestored() {
        val first = ThreadLocal<String>().apply { set("x") }
        val second = ThreadLocal<String>().apply { set("y") }
        val context = first.asContextElement("a") + second.asContextElement("b")
        // Installs a and b into the two thread locals and returns the old values, which
        // restoreThreadState then puts back as x and y.
        val old = prepareThreadContext(context, null)
        assertEquals("a" to "b", first.get() to second.get())
        restoreThreadState(context, old!!)
        assertEquals("x" to "y", first.get() to second.get())
    }

    @Test
    fun shareSubscriptionCollectorFailsEveryEmit() {
        // Collecting even a single element into ShareSubscriptionCollector must throw
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { runBlocking { flowOf(1).collect(ShareSubscriptionCollector()) } }
    }
}
