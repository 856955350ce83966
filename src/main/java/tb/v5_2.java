package tb;

/** ML Kit usage event types, as far as the code names them. */
public enum v5_2 {
    INPUT_IMAGE_CONSTRUCTION
}
