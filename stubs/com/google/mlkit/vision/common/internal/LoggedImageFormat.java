/*
 * Stand-in for the image formats in ML Kit's usage events (ML Kit is not served).
 */
package com.google.mlkit.vision.common.internal;

public enum LoggedImageFormat {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
