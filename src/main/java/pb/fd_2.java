package pb;

/** A Firebase Auth API request: its payload (o), its callback (b) and the relay to its task (n). */
public final class fd_2 {
    public pe_2 n;
    public Object o;
    public Object b;
}
