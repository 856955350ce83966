package pb;

/** Relays a Firebase Auth request's result to its task source. */
public final class pe_2 {
    public final fd_2 request;
    public final cc.j_2 result;

    public pe_2(fd_2 request, cc.j_2 result) {
        this.request = request;
        this.result = result;
    }
}
