package z9;

/** The encoding of a transport library's stored events, as far as its event store names it. */
public final class b_2 {
}
