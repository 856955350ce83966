package compose.runtime;

public abstract class StateHolder<T> {

    public final l_2<T> defaultValue;

    /**
     * marker is ignored; only the factory is kept, wrapped in l_2.
     */
    public StateHolder(kotlin.jvm.functions.Function0<? extends T> defaultFactory, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.defaultValue = new l_2<>(defaultFactory);
    }
}
