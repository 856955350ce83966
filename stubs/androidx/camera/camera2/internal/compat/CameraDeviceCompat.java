/*
 * Stand-in for CameraX's internal androidx.camera.camera2.internal.compat.CameraDeviceCompat
 * (camera-camera2 is not served): the implementation that creates capture sessions, as far as
 * app.callbacks2.OpenCaptureSessionCallback reaches it.
 */
package androidx.camera.camera2.internal.compat;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

public final class CameraDeviceCompat {
    public CameraDeviceCompatImpl mImpl;

    public interface CameraDeviceCompatImpl {
        void createCaptureSession(SessionConfigurationCompat config) throws CameraAccessExceptionCompat;
    }
}
