package androidx.fragment.app;

/** The outlined string join the code calls. */
public final class a1_2 {
    private a1_2() {}

    /** builder.append(first).append(second).toString() */
    public static String g(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
