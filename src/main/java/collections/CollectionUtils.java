package collections;

import java.util.ArrayList;

/** kotlin.collections.arrayListOf under the name the onboarding screens import. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> ArrayList<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
