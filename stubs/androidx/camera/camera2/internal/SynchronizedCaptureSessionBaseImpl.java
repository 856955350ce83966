/*
 * Stand-in for CameraX's internal androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
 * (camera-camera2 is not served): the lock, the held surfaces and the open completer that
 * app.callbacks2.OpenCaptureSessionCallback reaches.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public class SynchronizedCaptureSessionBaseImpl {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Void> mOpenCaptureSessionCompleter;
    private List<DeferrableSurface> mHeldDeferrableSurfaces;

    /** Holds the output surfaces for the session. */
    public void holdDeferrableSurfaces(List<DeferrableSurface> deferrableSurfaces) throws DeferrableSurface.SurfaceClosedException {
        synchronized (mLock) {
            // Stores only; CameraX also increments each surface's use count, throwing when one is
            // closed.
            mHeldDeferrableSurfaces = deferrableSurfaces;
        }
    }
}
