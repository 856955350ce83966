/*
 * Stand-in for CameraX's androidx.camera.core.Preview (camera-core is not served): the preview use
 * case keeps the surface provider of the PreviewView it shows on. The stand-in camera renders no
 * preview picture.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only stored; unlike CameraX, no surface is ever requested from it.
        this.surfaceProvider = surfaceProvider;
    }

    /** Where the preview is shown (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
