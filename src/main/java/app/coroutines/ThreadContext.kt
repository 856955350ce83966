/*
 * Saves and restores thread-local state for the ThreadContextElement entries of a coroutine
 * context. prepareThreadContext counts those entries, installs each one's value and returns what
 * restoreThreadState later needs with the same context: a marker when there are none, one
 * element's old value, or a ThreadState holding every element with its old value.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Folding from 0 yields 0 for no elements, the element itself for exactly one, or a count for
 * more: with three elements it goes 0, element A, 2 (A read as 1, plus one), 3.
 */
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { oldState, element ->
    if (element is ThreadContextElement<*>) {
        val oldState = oldState as? Int ?: 1
        if (oldState == 0) element else oldState + 1
    } else {
        oldState
    }
}

private val findFirstElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
        { oneElement, element ->
            oneElement ?: (element as? ThreadContextElement<*>)
        }

private val appendThreadState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST") val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
        state.values[state.index] = oldValue
        state.elements[state.index] = element as ThreadContextElement<Any?>
        state.index++
    }
    state
}

internal fun restoreThreadState(context: CoroutineContext, oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // slow-path restore values for many ThreadContextElement elements
        oldState.elements.indices.reversed().forEach {
            oldState.elements[it]!!.restoreThreadContext(context, oldState.values[it])
        }
        return
    }
    // fast-path restore value for just one ThreadContextElement element
    val element = context.fold(
        null,
        findFirstElement
    ) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

internal fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val oldState = oldState ?: context.fold(0, countAll)!!

    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> context.fold(ThreadState(context, oldState), appendThreadState)
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
