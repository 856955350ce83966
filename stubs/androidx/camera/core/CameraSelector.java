/*
 * Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core is not served): the
 * camera a binding asks for. The stand-in device has one camera, the image file of FileCamera.
 */
package androidx.camera.core;

public final class CameraSelector {
    /**
     * Holds no lens facing; binding ignores it.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
