/*
 * A no-argument function that builds a fresh ScannerController from the stored context on each
 * invocation, with a false scanned flag and no executor.
 */
package app.scanner;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScannerControllerFactory extends Lambda<ScannerController> implements Function0<ScannerController> {
    public final Context context;

    public ScannerControllerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ScannerController invoke() {
        return new ScannerController(this.context);
    }
}
