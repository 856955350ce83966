/*
 * Stand-in for CameraX's internal androidx.camera.core.CaptureProcessorPipeline (camera-core is not
 * served): only the lock and the close completer that app.callbacks2.CallbackAdapter stores.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureProcessorPipeline {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Void> mCloseCompleter;
}
