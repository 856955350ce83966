/*
 * Stand-in for CameraX's internal androidx.camera.camera2.internal.Camera2CameraControlImpl
 * (camera-camera2 is not served): the camera executor that app.callbacks2.SignInErrorCallback
 * posts the session-config update to, and that update.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class Camera2CameraControlImpl {
    public final Executor mExecutor;

    public Camera2CameraControlImpl(Executor executor) {
        this.mExecutor = executor;
    }

    /**
     * The posted session-config update: it completes the future it was handed. kind tells the
     * camera's posted tasks apart; 0 is this update.
     */
    public static final class SessionConfigUpdate implements Runnable {
        public final Camera2CameraControlImpl cameraControl;
        public final CallbackToFutureAdapter.Completer completer;
        public final int kind;

        public SessionConfigUpdate(Camera2CameraControlImpl cameraControl, CallbackToFutureAdapter.Completer completer, int kind) {
            this.cameraControl = cameraControl;
            this.completer = completer;
            this.kind = kind;
        }

        @Override
        public void run() {
            // Applies no session config, unlike CameraX's posted update; it only completes the
            // future with null, never reading cameraControl or kind.
            completer.set(null);
        }
    }
}
