package ga;

/** Drop reasons of a transport library's log events, as far as CallbackAdapter names them. */
public final class c_2 {
    private c_2() {}

    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
