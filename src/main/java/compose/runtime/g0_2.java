package compose.runtime;

/**
 * A composition local whose value is not expected to change.
 */
public final class g0_2<T> extends r_2<T> {
    public g0_2(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
