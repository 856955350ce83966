package tb;

/** Image sources in ML Kit usage events, as far as the code names them. */
public enum p5_2 {
    ANDROID_MEDIA_IMAGE
}
