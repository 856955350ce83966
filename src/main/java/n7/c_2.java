package n7;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin standard-library functions under the short names the code calls; each hands on to the real one. */
public final class c_2 {
    private c_2() {}

    /** kotlin.comparisons.compareValues */
    public static <T extends Comparable<?>> int l(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    /** kotlin.lazy with a thread-safety mode, given as its ordinal plus one */
    public static <T> Lazy<T> r(int mode, Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> s(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin.collections.throwIndexOverflow */
    public static void y() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
