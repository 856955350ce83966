/*
 * Holds the scan state shared by the camera callbacks: the context, the analysis executor that
 * CameraBindTask requires to be assigned before binding, and an atomic flag that starts false and
 * is set once a barcode has been handled.
 */
package app.scanner;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerController {

    public final Context context;
    public ExecutorService executor;
    public AtomicBoolean scanned;

    public ScannerController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.scanned = new AtomicBoolean(false);
    }
}
