/*
 * Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served): a camera
 * frame handed to an analyzer. Closing it lets the camera deliver the next frame.
 */
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
