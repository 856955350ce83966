package t;

/** A Camera2 session configuration of CameraX: the type OpenCaptureSessionCallback passes on. */
public class g_2 {
}
