package s;

/** A Camera2 camera-access failure of CameraX. */
public class f extends Exception {
}
