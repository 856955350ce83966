package tg;

/** ML Kit's barcode-scanner factory component: a scanner delegate per options, and the executor selector. */
public final class d_2 {
    public final a_2 a = new a_2();
    public final og.d_2 b = new og.d_2();

    /** The delegates, one per options. */
    public static final class a_2 {
        private final java.util.Map<Object, g_2> delegates = new java.util.HashMap<>();

        public synchronized Object g(Object options) {
            return delegates.computeIfAbsent(options, key -> new g_2());
        }
    }
}
