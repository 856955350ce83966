/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served): the view a
 * Preview use case shows on. The stand-in camera draws no picture into it.
 */
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Whether the preview is streaming. */
    public enum StreamState {
        /**
         * Only STREAMING here; CameraX's enum also has IDLE.
         */
        STREAMING
    }
}
