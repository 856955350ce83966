/*
 * Passes the default factory to StateHolder, with null as the second argument.
 */
package compose.runtime;

/**
 * A composition local whose value can be provided to a block.
 */
public abstract class ProvidableCompositionLocal<T> extends StateHolder<T> {
    public ProvidableCompositionLocal(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        super(defaultFactory, null);
    }
}
