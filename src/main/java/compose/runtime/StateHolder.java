package compose.runtime;

public abstract class StateHolder<T> {

    public final LazyValueHolder<T> defaultValue;

    /**
     * marker is ignored; only the factory is kept, wrapped in LazyValueHolder.
     */
    public StateHolder(kotlin.jvm.functions.Function0<? extends T> defaultFactory, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.defaultValue = new LazyValueHolder<>(defaultFactory);
    }
}
