package tb;

/** Image formats in ML Kit usage events. */
public enum l5_2 {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
