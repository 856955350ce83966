/*
 * A no-argument function that creates a new CameraX PreviewView from the stored context on every
 * call; no view is cached or reused between calls.
 */
package app.scanner;

import android.content.Context;

import androidx.camera.view.PreviewView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreviewViewFactory extends Lambda<PreviewView> implements Function0<PreviewView> {
    public final Context context;

    public PreviewViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public PreviewView invoke() {
        return new PreviewView(this.context);
    }
}
