package s;

/** A Camera2 camera device of CameraX, as far as OpenCaptureSessionCallback reaches it: the part that creates capture sessions. */
public class w_2 {
    public a_2 a;

    public interface a_2 {
        void a(t.g_2 sessionConfiguration) throws f;
    }
}
