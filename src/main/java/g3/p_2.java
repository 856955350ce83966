package g3;

/** A handler of a library branch, as far as TaggedCallback calls it. */
public interface p_2 {
    void k();
}
