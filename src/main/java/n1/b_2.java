package n1;

/** A callback-to-future adapter's resolver and completer, as far as the callbacks reach them. */
public final class b_2 {
    private b_2() {}

    /** Attaches a completer to the work it labels, and returns that label. */
    public interface c_2 {
        Object a(a_2 completer) throws Exception;
    }

    /** Completes a future. */
    public static final class a_2 {
    }
}
