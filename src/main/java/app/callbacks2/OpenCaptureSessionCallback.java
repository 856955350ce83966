/*
 * Supplies the body of the future that opens a camera capture session. When
 * CallbackToFutureAdapter attaches a completer, the stored session, output surfaces, device and
 * configuration are used to register that completer on the session and ask the device to create
 * the session. The completer is not completed here; it stays in
 * session.mOpenCaptureSessionCompleter.
 */
package app.callbacks2;

import java.util.List;

import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

public final class OpenCaptureSessionCallback implements CallbackToFutureAdapter.Resolver {
    public final SynchronizedCaptureSessionBaseImpl session;
    /**
     * These are the surfaces handed to session.holdDeferrableSurfaces when the completer is
     * attached.
     */
    public final List outputs;
    public final CameraDeviceCompat cameraDevice;
    public final SessionConfigurationCompat sessionConfiguration;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException {
        SynchronizedCaptureSessionBaseImpl session = this.session;
        List list = outputs;
        CameraDeviceCompat device = cameraDevice;
        SessionConfigurationCompat config = sessionConfiguration;
        // holdDeferrableSurfaces(list), the once-only completer check and the session creation run
        // under session.mLock as one step. A second call on the same session fails the check.
        synchronized (session.mLock) {
            session.holdDeferrableSurfaces(list);
            Preconditions.checkState(session.mOpenCaptureSessionCompleter == null, "The openCaptureSessionCompleter can only set once!");
            session.mOpenCaptureSessionCompleter = completer;
            // By this point the completer is already stored, so if this call throws one of the
            // checked exceptions declared above, it stays set on the session and no label is
            // returned.
            device.mImpl.createCaptureSession(config);
            // The label embeds the session's toString and only names the future; it carries no
            // result.
            return "openCaptureSession[session=" + session + "]";
        }
    }

    /**
     * Only stores the four values; nothing runs until attachCompleter is called.
     */
    public OpenCaptureSessionCallback(final SynchronizedCaptureSessionBaseImpl session, final List list, final CameraDeviceCompat device, final SessionConfigurationCompat config) {
        this.session = session;
        this.outputs = list;
        this.cameraDevice = device;
        this.sessionConfiguration = config;
    }
}
