package b0;

/** CameraX's AsyncFunction: turns an input into a future. */
public interface a_2 {
    sd.b_2 b(Object input);
}
