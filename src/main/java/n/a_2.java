package n;

/** A one-argument function of a library branch, as far as TaggedCallback implements it. */
public interface a_2 {
    Object b(Object input);
}
