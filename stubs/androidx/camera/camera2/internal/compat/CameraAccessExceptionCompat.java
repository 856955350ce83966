/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
 * (camera-camera2 is not served): a camera-access failure.
 */
package androidx.camera.camera2.internal.compat;

public class CameraAccessExceptionCompat extends Exception {
}
