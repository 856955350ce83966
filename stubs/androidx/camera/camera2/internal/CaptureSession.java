/*
 * Stand-in for CameraX's internal androidx.camera.camera2.internal.CaptureSession (camera-camera2
 * is not served): only the session lock and the release completer that
 * app.callbacks2.TaggedCallback stores.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureSession {
    public final Object mSessionLock = new Object();
    public CallbackToFutureAdapter.Completer<Void> mReleaseCompleter;
}
