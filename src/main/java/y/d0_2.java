package y;

/** CameraX's DeferrableSurface, as far as OpenCaptureSessionCallback names it: the failure of a surface that is already closed. */
public final class d0_2 {
    private d0_2() {}

    public static class a_2 extends Exception {
    }
}
