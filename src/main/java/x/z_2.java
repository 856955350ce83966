package x;

/** The close state of CameraX's capture-processor pipeline, as far as CallbackAdapter reaches it: its lock and its close completer. */
public class z_2 {
    public final Object h = new Object();
    public Object k;
}
