/*
 * A no-argument function that builds a new ScanOverlayView from the stored context each time it is
 * invoked.
 */
package app.scanner;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OverlayFactory extends Lambda<Object> implements Function0<Object> {
    public final Context context;

    public OverlayFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new ScanOverlayView(this.context);
    }
}
