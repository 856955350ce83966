package aj;

import java.util.List;

/** Kotlin's empty list under the short name the code reads. */
public final class q_2 {
    public static final List p = kotlin.collections.CollectionsKt.emptyList();

    private q_2() {}
}
