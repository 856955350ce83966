/*
 * Adds nothing to ProvidableCompositionLocal; it only forwards the default factory to the parent
 * constructor.
 */
package compose.runtime;

/**
 * A composition local whose value is not expected to change.
 */
public final class StaticProvidableCompositionLocal<T> extends ProvidableCompositionLocal<T> {
    public StaticProvidableCompositionLocal(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
