package app.callbacks2;

import java.util.List;

/** A Camera2 capture session of CameraX, as far as OpenCaptureSessionCallback reaches it: its lock, the surfaces it holds and its open completer. */
public class p2_2 {
    public final Object a = new Object();
    public n1.b_2.a_2 i;

    /** Holds the output surfaces for the session. */
    public void t(List surfaces) {
    }
}
