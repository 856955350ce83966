package cc;

/** A holder of a pending task's source. */
public final class q_2 {
    public final j_2 a = new j_2();
}
