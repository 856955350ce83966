/*
 * Wraps a Kotlin lazy and delegates getValue to it. The producer runs at most once, and later
 * reads return the cached value.
 */
package compose.runtime;

/**
 * Holds a value that its factory computes on first read.
 */
public final class LazyValueHolder<T> {
    public final kotlin.Lazy<T> current;

    public LazyValueHolder(kotlin.jvm.functions.Function0<? extends T> valueProducer) {
        this.current = kotlin.LazyKt.lazy(valueProducer);
    }

    public T getValue() {
        return current.getValue();
    }
}
