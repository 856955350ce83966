package app.callbacks2;

/** The release state of a camera capture session, as far as TaggedCallback reaches it: its lock and its release completer. */
public class p1_2 {
    public final Object a = new Object();
    public Object n;
}
