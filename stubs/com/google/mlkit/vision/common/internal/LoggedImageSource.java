/*
 * Stand-in for the image sources in ML Kit's usage events (ML Kit is not served), as far as the
 * analyzer names them.
 */
package com.google.mlkit.vision.common.internal;

public enum LoggedImageSource {
    ANDROID_MEDIA_IMAGE
}
