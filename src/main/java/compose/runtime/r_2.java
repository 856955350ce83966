package compose.runtime;

/**
 * A composition local whose value can be provided to a block.
 */
public abstract class r_2<T> extends StateHolder<T> {
    public r_2(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        super(defaultFactory, null);
    }
}
