/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
 * (camera-camera2 is not served): the session configuration that
 * app.callbacks2.OpenCaptureSessionCallback hands to the camera device.
 */
package androidx.camera.camera2.internal.compat.params;

public final class SessionConfigurationCompat {
}
