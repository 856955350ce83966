package app.sequence

import java.util.NoSuchElementException

/**
 * A sequence whose first element is computed by [seed] and each following element by
 * [getNextValue] from the previous one. It ends at the first null value.
 * The sequence is potentially infinite.
 *
 * @param T the type of the sequence elements.
 * @property seed A function to compute the first element.
 * If this function return null, the sequence is empty.
 *
 * @property getNextValue A function to compute next element in the sequence from the previous one.
 *
 */
class GeneratorSequence<T : Any>(
    val seed: () -> T?,
    val getNextValue: (T) -> T?,
) : Sequence<T> {
    /**
     * Each call starts a fresh iterator that calls seed again, so the sequence can be iterated
     * more than once.
     */
    override fun iterator(): Iterator<T> =
        object : Iterator<T> {
            private
            var nextItem: T? = null
            private
            var nextState: Int = -2
            // -2 before the first element, -1 after an element was taken, 0 when done, 1 when an element is ready
            private fun calcNext() {
                nextItem =
                    if (nextState ==
                        -2
                    ) {
                        seed()
                    } else {
                        // This branch runs only after next returned an element, so nextItem still
                        // holds that element.
                        getNextValue(
                            nextItem!!,
                        )
                    }
                nextState = if (nextItem == null) 0 else 1
            }

            override fun next(): T {
                if (nextState <
                    0
                ) {
                    calcNext()
                }
                // Once a null has been produced the state stays 0, so later calls keep throwing
                // and no generator function runs again.
                if (nextState == 0) {
                    throw NoSuchElementException()
                }
                @Suppress("UNCHECKED_CAST")
                val result =
                    nextItem as T
                // State -1 defers the next getNextValue call until hasNext or next asks for it, so
                // each element is computed once and only on demand.
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState <
                    0
                ) {
                    calcNext()
                }
                return nextState == 1
            }
        }
}
