/*
 * Stand-in for the image information of ML Kit's usage events (ML Kit is not served), and its
 * builder: time to build the input image (ms), source, format, size in bytes, width, height,
 * rotation.
 */
package com.google.mlkit.vision.common.internal;

public final class InputImageInfo {
    public final long durationMs;
    public final LoggedImageFormat format;
    public final int width;
    public final int height;

    public InputImageInfo(Builder builder) {
        this.durationMs = builder.durationMs;
        this.format = builder.format;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static final class Builder {
        public long durationMs;
        public LoggedImageSource source;
        public LoggedImageFormat format;
        public int sizeBytes;
        public int width;
        public int height;
        public int rotationDegrees;
    }
}
