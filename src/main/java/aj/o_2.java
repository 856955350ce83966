package aj;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** kotlin.collections functions under the short names the code calls; each hands on to the real one. */
public final class o_2 {
    private o_2() {}

    /** sortedWith */
    public static <T> List<T> W(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** toList */
    public static <T> List<T> b0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** toMutableList */
    public static <T> List<T> d0(Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }
}
