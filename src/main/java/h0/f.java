package h0;

/** The owner of a camera use-case state, as far as TaggedCallback moves it. */
public interface f {
    void a(k_2.f state);
}
