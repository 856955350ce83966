package compose.runtime;

public abstract class StateHolder<T> {

    public final l_2<T> defaultValue;

    /**
     * marker is ignored; only the factory is kept, wrapped in l_2.
     */
    public StateHolder(jj.a_2<? extends T> defaultFactory, kj.e_2 marker) {
        this.defaultValue = new l_2<>(defaultFactory);
    }
}
