/*
 * Stand-in for CameraX's internal androidx.camera.core.impl.DeferrableSurface (CameraX is not
 * served): only the lock and the termination completer that ui.callbacks.CallbackDispatcher's
 * library branch stores, and the failure of a closed surface.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Object> mTerminationCompleter;

    /** The failure of a surface that is already closed. */
    public static final class SurfaceClosedException extends Exception {
    }
}
