package h0;

/** A camera use-case, as far as TaggedCallback names its states. */
public final class k_2 {
    private k_2() {}

    public enum f {
        STREAMING
    }
}
