/*
 * Only state and no logic: an array of 16 slots, a power of two, and two indexes starting at 0.
 */
package app.coroutines

/**
 * Ring buffer storage: [head] is the first element, [tail] the next free slot, and the size of
 * [elements] is a power of two.
 */
class RingBuffer<T : Any> {
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
