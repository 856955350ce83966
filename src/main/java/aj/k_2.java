package aj;

/** kotlin.collections.collectionSizeOrDefault under the short name the code calls. */
public final class k_2 {
    private k_2() {}

    public static <T> int C(Iterable<? extends T> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
