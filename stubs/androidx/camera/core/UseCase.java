/*
 * Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is not served): what
 * ProcessCameraProvider binds to a camera.
 */
package androidx.camera.core;

public abstract class UseCase {
}
