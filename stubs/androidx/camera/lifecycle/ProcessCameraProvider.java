/*
 * Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is not
 * served): binds use cases to the process's camera (FileCamera, the stand-in device) for as long
 * as the lifecycle owner lives; the camera runs while the owner is started.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FileCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<FileCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already resolved when returned; CameraX completes it after initializing asynchronously.
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Call on the main thread, as CameraX asks. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // Ignores the selector and returns no Camera, unlike CameraX; each call adds a separate
        // FileCamera.
        FileCamera camera = new FileCamera(lifecycleOwner, Arrays.asList(useCases));
        synchronized (cameras) {
            cameras.add(camera);
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (cameras) {
                    cameras.remove(camera);
                }
                camera.close();
            }
        });
    }

    public void unbindAll() {
        synchronized (cameras) {
            for (FileCamera camera : cameras) {
                camera.close();
            }
            cameras.clear();
        }
    }
}
