package ca;

/** A transport library's destination of events, as far as its event store looks it up. */
public abstract class r_2 {
}
