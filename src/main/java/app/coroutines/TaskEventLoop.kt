package app.coroutines

/** @suppress **/
public abstract class TaskEventLoop : EventLoopBase() {
    /**
     * Use counter: shared uses add 1, unconfined uses add 1 shl 32.
     */
    var useCount: Long = 0L

    var shutdownRequested = false

    /**
     * Tasks dispatched to this loop, created on first use.
     */
    var taskQueue: RingBuffer<EventTask<*>>? = null

    public open fun shutdown() { }

    public open fun processNextEvent(): Long {
        // Long.MAX_VALUE means no task ran, either because the queue was never created or because
        // it is empty.
        if (!processNextEventTime()) return Long.MAX_VALUE
        // A task was run, so ask to be called again at once
        return 0L
    }

    public fun processNextEventTime(): Boolean {
        val queue = taskQueue ?: return false
        var task: EventTask<*>? = null
        if (queue.head != queue.tail) {
            val elements = queue.elements
            val head = queue.head
            val first = elements[head]
            elements[head] = null
            // The mask wraps the index and relies on the array size being a power of two: with 16
            // slots, head 15 advances to 0.
            queue.head = (head + 1) and (elements.size - 1)
            task = first as EventTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        // Any shared use marks the loop for shutdown once all uses end. Unconfined-only use never
        // does.
        if (!unconfined) shutdownRequested = true
    }

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        if (useCount > 0) return
        // No uses left: shut down if the loop was ever used shared
        if (shutdownRequested) shutdown()
    }

    fun delta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L
    /**
     * Shared uses stay in the low 32 bits, so two shared uses and one unconfined use give 2^32 +
     * 2, which counts as active.
     */
    val isUnconfinedLoopActive: Boolean get() = useCount >= delta(unconfined = true)

    public fun enqueue(element: EventTask<*>) {
        val queue = taskQueue ?: RingBuffer<EventTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        elements[queue.tail] = element
        queue.tail = (queue.tail + 1) and (elements.size - 1)
        // Head equal to tail right after an insert means the ring is full. Growing at once keeps
        // equal indices meaning empty.
        if (queue.tail == queue.head) {
            // The ring is full: double its size and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = queue.head)
            val current = queue.elements
            // Elements before the old head go after the copied ones. With 4 slots and head 2,
            // slots 2 and 3 move to 0 and 1, and slots 0 and 1 move to 2 and 3.
            current.copyInto(grown, destinationOffset = current.size - queue.head, endIndex = queue.head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    companion object {
        const val BASE_COUNT = 0
    }
}
