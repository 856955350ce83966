/*
 * Stand-in for CameraX's internal androidx.camera.view.PreviewStreamStateObserver (camera-view is
 * not served): the stream-state update that app.callbacks2.TaggedCallback makes.
 */
package androidx.camera.view;

public abstract class PreviewStreamStateObserver {
    public abstract void updatePreviewStreamState(PreviewView.StreamState streamState);
}
