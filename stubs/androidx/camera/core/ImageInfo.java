/*
 * Stand-in for CameraX's androidx.camera.core.ImageInfo (camera-core is not served): what is known
 * of a frame besides its pixels.
 */
package androidx.camera.core;

public interface ImageInfo {
    /** Degrees the frame turns clockwise to stand upright. */
    int getRotationDegrees();
}
