package pb;

/** A Firebase Auth operation waiting on a token refresh: the operation, and the source of its result task. */
public final class mc_2 {
    public final cc.j_2 q;
    public final Object r;

    public mc_2(cc.j_2 result, Object operation) {
        this.q = result;
        this.r = operation;
    }
}
