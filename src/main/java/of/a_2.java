package of;

/** A deferred component, as far as TaggedCallback implements its handler. */
public final class a_2 {
    private a_2() {}

    /** Runs when the deferred component's provider is available. */
    public interface a_3 {
        void d(b_2 provider);
    }
}
