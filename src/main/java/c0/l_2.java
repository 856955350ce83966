package c0;

/** The close state of CameraX's YUV-to-JPEG processor, as far as CallbackAdapter reaches it: its lock and its close completer. */
public class l_2 {
    public final Object b = new Object();
    public Object i;
}
