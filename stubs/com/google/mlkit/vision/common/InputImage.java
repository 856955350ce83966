/*
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (the served barcode-scanning AAR
 * decodes in a native Android library that does not load on the JVM under Robolectric): the
 * picture a detector reads, from a camera Image or a Bitmap.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    /** The format of an image made from a Bitmap. */
    public static final int IMAGE_FORMAT_BITMAP = -1;

    private final Image mediaImage;
    private final Bitmap bitmap;

    private InputImage(Image mediaImage, Bitmap bitmap) {
        this.mediaImage = mediaImage;
        this.bitmap = bitmap;
    }

    /** The rotation does not matter to barcode decoding, which reads codes at any angle. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, null);
    }

    /**
     * Rotation is neither kept nor checked here, unlike ML Kit, which keeps it and accepts only
     * multiples of 90.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(null, bitmap);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
